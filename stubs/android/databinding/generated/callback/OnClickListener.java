/*
 * Stand-in for the data-binding click callback that the generated bindings use: a
 * View.OnClickListener that calls the binding.
 */
package android.databinding.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    public interface Listener {
        /**
         * The library adds a sourceId parameter.
         */
        void _internalCallbackOnClick(View view);
    }

    private final Listener listener;

    public OnClickListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(view);
    }
}
