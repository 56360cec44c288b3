/*
 * Stand-in for the constraint-layout library's ConstraintSet, with the members that the app's
 * ViewHelper uses: entries by view id, each holding a child's layout and transforms, applied
 * back to the children of a ConstraintLayout.
 */
package android.support.constraint;

import android.view.View;

import java.util.HashMap;

public class ConstraintSet {
    /** The entries, by view id. */
    public final HashMap<Integer, Constraint> constraints = new HashMap<>();

    /** Applies each entry to the child with its id. */
    public void applyTo(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // A child without an id is skipped here; the library's applyTo throws for it.
            Constraint entry = constraints.get(child.getId());
            if (entry != null) {
                entry.applyTo(child);
            }
        }
    }

    /** One child's entry. */
    public static class Constraint {
        private ConstraintLayout.LayoutParams layoutParams;
        public String referencedId;
        public int visibility = View.VISIBLE;
        public float alpha = 1;
        /** Whether the elevation is applied. */
        public boolean applyElevation;
        public float elevation;
        public float rotation, rotationX, rotationY;
        public float scaleX = 1, scaleY = 1;
        /** Pivot X and Y; NaN leaves the view's own. */
        public float transformPivotX = Float.NaN, transformPivotY = Float.NaN;
        public float translationX, translationY, translationZ;

        /** Takes the child's layout params. */
        public void fillFrom(int viewId, ConstraintLayout.LayoutParams params) {
            layoutParams = new ConstraintLayout.LayoutParams(params);
            referencedId = params.referencedId;
        }

        void applyTo(View view) {
            if (layoutParams != null) {
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(layoutParams);
                params.referencedId = referencedId;
                view.setLayoutParams(params);
            }
            view.setVisibility(visibility);
            view.setAlpha(alpha);
            view.setRotation(rotation);
            view.setRotationX(rotationX);
            view.setRotationY(rotationY);
            view.setScaleX(scaleX);
            view.setScaleY(scaleY);
            if (!Float.isNaN(transformPivotX)) {
                view.setPivotX(transformPivotX);
            }
            if (!Float.isNaN(transformPivotY)) {
                view.setPivotY(transformPivotY);
            }
            view.setTranslationX(translationX);
            view.setTranslationY(translationY);
            view.setTranslationZ(translationZ);
            if (applyElevation) {
                view.setElevation(elevation);
            }
        }
    }
}
