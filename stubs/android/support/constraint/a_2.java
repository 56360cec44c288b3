/*
 * Stand-in for the constraint-layout library's constraint set, under the shrunk names that the
 * app's ViewHelper uses: entries by view id, each holding a child's layout and transforms, applied
 * back to the children of a ConstraintLayout.
 */
package android.support.constraint;

import android.view.View;

import java.util.HashMap;

public class a_2 {
    /** The entries, by view id. */
    public final HashMap<Integer, a_3> a = new HashMap<>();

    /** Applies each entry to the child with its id. */
    public void a(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            a_3 entry = a.get(child.getId());
            if (entry != null) {
                entry.applyTo(child);
            }
        }
    }

    /** One child's entry. */
    public static class a_3 {
        private ConstraintLayout.LayoutParams layoutParams;
        /** The referenced id. */
        public String w;
        /** Visibility. */
        public int J = View.VISIBLE;
        /** Alpha. */
        public float U = 1;
        /** Whether the elevation is applied. */
        public boolean V;
        /** Elevation. */
        public float W;
        /** Rotation, about X and about Y. */
        public float X, Y, Z;
        /** Scale X and Y. */
        public float aa = 1, ab = 1;
        /** Pivot X and Y; NaN leaves the view's own. */
        public float ac = Float.NaN, ad = Float.NaN;
        /** Translation X, Y and Z. */
        public float ae, af, ag;

        public a_3(byte unused) {
        }

        /** Takes the child's layout params. */
        public void a(int viewId, ConstraintLayout.LayoutParams params) {
            layoutParams = new ConstraintLayout.LayoutParams(params);
            w = params.referencedId;
        }

        void applyTo(View view) {
            if (layoutParams != null) {
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(layoutParams);
                params.referencedId = w;
                view.setLayoutParams(params);
            }
            view.setVisibility(J);
            view.setAlpha(U);
            view.setRotation(X);
            view.setRotationX(Y);
            view.setRotationY(Z);
            view.setScaleX(aa);
            view.setScaleY(ab);
            if (!Float.isNaN(ac)) {
                view.setPivotX(ac);
            }
            if (!Float.isNaN(ad)) {
                view.setPivotY(ad);
            }
            view.setTranslationX(ae);
            view.setTranslationY(af);
            view.setTranslationZ(ag);
            if (V) {
                view.setElevation(W);
            }
        }
    }
}
