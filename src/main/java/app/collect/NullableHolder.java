package app.collect;

import a.b.j0;

/**
 * Wraps a possibly null value; isEmpty is true exactly when it is null.
 */
public class NullableHolder<M> {

    private final M value;

    public NullableHolder(@j0 M optional) {
        this.value = optional;
    }

    public M getValue() {
        return value;
    }

    public boolean isEmpty() {
        return value == null;
    }
}
