package androidx.databinding;

/**
 * Supplies instance binding adapters to the bindings; this app declares none.
 */
public interface DataBindingComponent {
}
