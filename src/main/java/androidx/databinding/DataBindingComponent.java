package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates for an app; the bindings of this app
 * use no instance binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
