/*
 * Stand-in for the data-binding long-click callback that the generated bindings use: a
 * View.OnLongClickListener that calls the binding.
 */
package android.databinding.generated.callback;

import android.view.View;

public final class OnLongClickListener implements View.OnLongClickListener {
    public interface Listener {
        /**
         * The library passes sourceId and the view too.
         */
        boolean _internalCallbackOnLongClick();
    }

    private final Listener listener;

    public OnLongClickListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onLongClick(View view) {
        return listener._internalCallbackOnLongClick();
    }
}
