/*
 * Stand-in for the data binding runtime: the component interface that generated bindings take.
 * The app's binding adapters are static, so it declares nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
