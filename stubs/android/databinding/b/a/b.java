/*
 * Stand-in for the data-binding library's long-click-listener adapter, under the shrunk names that
 * the generated bindings use: a View.OnLongClickListener that calls the binding.
 */
package android.databinding.b.a;

import android.view.View;

public final class b implements View.OnLongClickListener {
    public interface a_2 {
        boolean a();
    }

    private final a_2 listener;

    public b(a_2 listener) {
        this.listener = listener;
    }

    @Override
    public boolean onLongClick(View view) {
        return listener.a();
    }
}
