package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler would add a getter here for each class
 * holding instance binding adapters; the app has none, so the interface is empty.
 */
public interface DataBindingComponent {
}
