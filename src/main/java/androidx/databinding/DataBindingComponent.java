package androidx.databinding;

/**
 * The app's binding-adapter component. Every binding adapter of the app is static, so the
 * component has no adapter getters; the app's MyDataBindingComponent implements it.
 */
public interface DataBindingComponent {
}
