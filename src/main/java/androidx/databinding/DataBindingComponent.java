package androidx.databinding;

/**
 * The app's binding component, which the data-binding build writes for each app: it would hold a
 * getter per instance binding adapter. The bindings here call static adapters only, so it is empty.
 */
public interface DataBindingComponent {
}
