package androidx.databinding;

/**
 * Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding:databinding-runtime
 * is not served): the type a binding receives its adapter instances through. The app's bindings use
 * only static adapters, so it declares none.
 */
public interface DataBindingComponent {
}
