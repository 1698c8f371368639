package androidx.databinding;

/**
 * The data binding compiler generates this for each app; the app's bindings take no binding
 * adapter instances, so it declares none.
 */
public interface DataBindingComponent {
}
