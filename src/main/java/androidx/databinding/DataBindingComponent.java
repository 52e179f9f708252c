/*
 * The app's binding component. No layout uses an instance binding adapter, so it declares no
 * getters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
