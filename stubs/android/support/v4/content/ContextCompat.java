/*
 * Stand-in for the Android support library's ContextCompat: only the member that this app calls,
 * handed on to the framework's Context.
 */
package android.support.v4.content;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        // This needs API 23, unlike the library.
        return context.checkSelfPermission(permission);
    }
}
