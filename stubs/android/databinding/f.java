/*
 * Stand-in for the data-binding library's binding component, under the shrunk name that the
 * generated bindings use. The app passes null for it.
 */
package android.databinding;

public interface f {
}
