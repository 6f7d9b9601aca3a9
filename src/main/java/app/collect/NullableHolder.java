/*
 * Immutable wrapper around a possibly null value, where isEmpty is true exactly when the stored
 * value is null.
 */
package app.collect;

import androidx.annotation.Nullable;

public class NullableHolder<M> {

    private final M value;

    public NullableHolder(@Nullable M optional) {
        this.value = optional;
    }

    public M getValue() {
        return value;
    }

    public boolean isEmpty() {
        return value == null;
    }
}
