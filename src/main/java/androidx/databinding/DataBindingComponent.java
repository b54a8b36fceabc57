package androidx.databinding;

/**
 * The binding component that generated bindings take; this app's bindings use no binding
 * adapters that need one, so it declares nothing.
 */
public interface DataBindingComponent {
}
