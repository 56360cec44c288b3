/*
 * Stand-in for the data-binding library's TextView binding adapter, under the shrunk names that the
 * generated bindings use.
 */
package android.databinding.a;

import android.text.TextUtils;
import android.widget.TextView;

public final class a_2 {
    private a_2() {
    }

    /** Sets the text when it changed. */
    public static void a(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }
}
