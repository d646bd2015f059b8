package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler normally writes. Its binding
 * adapter (BindAdapters) is static, so it has no members.
 */
public interface DataBindingComponent {
}
