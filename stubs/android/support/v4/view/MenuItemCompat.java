/*
 * Stand-in for the Android support library's MenuItemCompat, under the shrunk member names that
 * the app calls: the refresh item shows its loading state through its action view.
 */
package android.support.v4.view;

import android.view.MenuItem;

public final class MenuItemCompat {
    private MenuItemCompat() {
    }

    /** Ends the loading state: collapses the item's action view. */
    public static boolean a(MenuItem item) {
        return item.collapseActionView();
    }

    /** Shows the loading state: expands the item's action view. */
    public static boolean b(MenuItem item) {
        return item.expandActionView();
    }
}
