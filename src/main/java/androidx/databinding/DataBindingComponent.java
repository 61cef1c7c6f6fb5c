package androidx.databinding;

/**
 * Component handed to bindings; the app has no binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
