/*
 * Stand-in for the Android support library's LocalBroadcastManager. The app only declares a field
 * of this type, so the type is all there is.
 */
package android.support.v4.content;

public final class LocalBroadcastManager {
    private LocalBroadcastManager() {
    }
}
