/*
 * Stand-in for the data-binding library's click-listener adapter, under the shrunk names that the
 * generated bindings use: a View.OnClickListener that calls the binding.
 */
package android.databinding.b.a;

import android.view.View;

public final class a_2 implements View.OnClickListener {
    public interface a_3 {
        void a(View view);
    }

    private final a_3 listener;

    public a_2(a_3 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.a(view);
    }
}
