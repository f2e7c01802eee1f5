package androidx.databinding;

/**
 * The data binding compiler normally writes this interface with a getter per instance
 * binding adapter. Every binding adapter of the app is static, so it has no members.
 */
public interface DataBindingComponent {
}
