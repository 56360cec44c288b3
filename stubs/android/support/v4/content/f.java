/*
 * Stand-in for the Android support library's local broadcast manager, under the shrunk name that
 * the app uses. The app only declares a field of this type, so the type is all there is.
 */
package android.support.v4.content;

public final class f {
    private f() {
    }
}
