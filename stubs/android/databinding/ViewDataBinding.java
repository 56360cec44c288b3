/*
 * Stand-in for the data-binding library's ViewDataBinding, with the members that the generated
 * bindings use: it collects the layout's tagged views, observes the bound objects and
 * runs the binding's pending work on the main thread.
 */
package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {
    /** The included layouts of a binding; the generated bindings have none. */
    public static class IncludedLayouts {
    }

    private static final String TAG_PREFIX = "binding_";

    protected final View root;
    private final BaseObservable[] observed;
    private final OnPropertyChangedCallback[] observers;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean rebindPending;
    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPending = false;
            }
            if (hasPendingBindings()) {
                executeBindings();
            }
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
        observed = new BaseObservable[localFieldCount];
        observers = new OnPropertyChangedCallback[localFieldCount];
        for (int i = 0; i < localFieldCount; i++) {
            final int localFieldId = i;
            // The observed object holds this strongly, unlike the library, which registers weak
            // listeners.
            observers[i] = new OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(BaseObservable sender, int propertyId) {
                    if (onFieldChange(localFieldId, propertyId)) {
                        requestRebind();
                    }
                }
            };
        }
    }

    /** Collects the views tagged binding_N under root into slot N. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // Only tags fill slots; viewsWithIds is ignored, where the library also maps views by id.
        Object[] bindings = new Object[numBindings];
        collect(root, bindings);
        return bindings;
    }

    private static void collect(View view, Object[] bindings) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith(TAG_PREFIX)) {
            int index = Integer.parseInt(((String) tag).substring(TAG_PREFIX.length()));
            if (index < bindings.length) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), bindings);
            }
        }
    }

    /** Marks the root view as bound by this binding. */
    protected void setRootTag(View root) {
        // This uses the plain tag; the library keys it from API 14.
        root.setTag(this);
    }

    /** Observes the object in a local field slot, in place of the one observed there before. */
    protected boolean updateRegistration(int localFieldId, BaseObservable observable) {
        BaseObservable old = observed[localFieldId];
        if (old == observable) {
            return false;
        }
        if (old != null) {
            old.removeOnPropertyChangedCallback(observers[localFieldId]);
        }
        observed[localFieldId] = observable;
        if (observable != null) {
            observable.addOnPropertyChangedCallback(observers[localFieldId]);
        }
        return true;
    }

    /** Schedules the pending bindings on the main thread. */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        mainHandler.post(rebind);
    }

    /** A property of the object in the local field slot changed; true when views must re-bind. */
    protected abstract boolean onFieldChange(int localFieldId, int fieldId);

    /** Sets a variable; false when the binding has no variable of that id. */
    public abstract boolean setVariable(int variableId, Object variable);

    /** Runs the pending bindings. */
    protected abstract void executeBindings();

    /** Marks every view for binding. */
    public abstract void invalidateAll();

    /** Whether bindings are pending. */
    public abstract boolean hasPendingBindings();
}
