package androidx.databinding;

/**
 * The component interface the data-binding processor would generate; this app has no
 * binding adapters that need one, so it is empty.
 */
public interface DataBindingComponent {
}
