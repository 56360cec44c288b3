/*
 * Stand-in for the data-binding library's DataBindingComponent, the type that the generated
 * bindings take. The app passes null for it.
 */
package android.databinding;

public interface DataBindingComponent {
}
