/*
 * Stand-in for the data-binding library's observable base: it keeps property-change callbacks and
 * tells them when a property changes. The view models and the bindings share it.
 */
package android.databinding;

import java.util.concurrent.CopyOnWriteArrayList;

public class BaseObservable {
    /**
     * The library's callback is an abstract class in Observable.
     */
    public interface OnPropertyChangedCallback {
        void onPropertyChanged(BaseObservable sender, int propertyId);
    }

    private final CopyOnWriteArrayList<OnPropertyChangedCallback> callbacks = new CopyOnWriteArrayList<>();

    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    /** Tells every callback that the property with this id changed; 0 stands for all of them. */
    public void notifyPropertyChanged(int propertyId) {
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, propertyId);
        }
    }
}
