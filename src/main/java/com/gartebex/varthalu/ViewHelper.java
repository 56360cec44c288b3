/*
 * Static helpers that the card bindings use to change views in place. They re-apply a
 * ConstraintLayout's constraints with a referenced id set on one child, turn a dp line height into
 * bottom padding measured against the font's metrics, and set text and background colours. No
 * state is kept: each call reads the view's current values and writes back to the same view.
 */
package com.gartebex.varthalu;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

public final class ViewHelper {
  /**
   * Returns early for a null id or for a parent that is not a ConstraintLayout. Otherwise it
   * builds a fresh ConstraintSet from every child's current layout params and transforms, changes
   * only referencedId on this view's entry and applies the set, so the siblings keep their present
   * layout.
   */
  public static void setConstraintChildRef(View childView, String referencedId) {
    if (referencedId == null) {
      return;
    }
    ViewParent parent = childView.getParent();
    if (parent instanceof  ConstraintLayout) {
      ConstraintLayout layout = (ConstraintLayout)parent;
      ConstraintSet constraintSet = new ConstraintSet();

      final int count = layout.getChildCount();
      // Copy the current state of every child, then change this view's entry and apply the set
      constraintSet.constraints.clear();
      for (int i = 0; i < count; i++) {
        final View view = layout.getChildAt(i);
        final ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        int id = view.getId();
        // The set is keyed by view id, so one child without an id aborts the call before anything
        // is applied.
        if (id == View.NO_ID) {
          throw new RuntimeException("All children of ConstraintLayout must have ids to use"
                  + " ConstraintSet");
        }
        if (!constraintSet.constraints.containsKey(id)) {
          constraintSet.constraints.put(id, new ConstraintSet.Constraint());
        }
        final ConstraintSet.Constraint constraint = constraintSet.constraints.get(id);
        constraint.fillFrom(id, param);
        constraint.visibility = view.getVisibility();
        // Below API 17 only layout params and visibility are copied, and the transforms keep the
        // constraint's defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
          constraint.alpha = view.getAlpha();
          constraint.rotation = view.getRotation();
          constraint.rotationX = view.getRotationX();
          constraint.rotationY = view.getRotationY();
          constraint.scaleX = view.getScaleX();
          constraint.scaleY = view.getScaleY();
          float pivotX = view.getPivotX();
          float pivotY = view.getPivotY();
          // A pivot of exactly 0,0 leaves the constraint's pivot unset.
          if (pivotX != 0.0 || pivotY != 0.0) {
            constraint.transformPivotX = pivotX;
            constraint.transformPivotY = pivotY;
          }
          constraint.translationX = view.getTranslationX();
          constraint.translationY = view.getTranslationY();
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            constraint.translationZ = view.getTranslationZ();
            // Elevation is copied only when applyElevation is already set on the entry.
            if (constraint.applyElevation) {
              constraint.elevation = view.getElevation();
            }
          }
        }
      }
      // childView is among the children copied above, so its entry already holds its current state
      // and only referencedId is added.
      int id = childView.getId();
      if (!constraintSet.constraints.containsKey(id)) {
        constraintSet.constraints.put(id, new ConstraintSet.Constraint());
      }
      constraintSet.constraints.get(id).referencedId = referencedId;

      constraintSet.applyTo(layout);
    }
  }

  public static void setFontPaddingDp(TextView view, float dp) {
    // Converts to pixels and rounds to the nearest one for non-negative input, e.g. 12.4 px gives 12
    // and 12.5 px gives 13; negative values truncate toward zero.
    int paddingBottom = (int)(dp * view.getResources().getDisplayMetrics().density + 0.5);
    setBottomPaddingForFont(view, paddingBottom);
  }

  /**
   * The view's font padding is turned off first so that it adds no space on top of the padding set
   * here.
   */
  public static void setBottomPaddingForFont(TextView view, int paddingBottom) {
    // Bottom padding is chosen so that the font's descent plus the padding gives the requested value
    view.setIncludeFontPadding(false);
    Paint.FontMetricsInt fontPaddingMetrics = view.getPaint().getFontMetricsInt();
    // For example, a target of 24 px with a descent of 5 leaves 19 px of padding.
    paddingBottom = paddingBottom - fontPaddingMetrics.descent;
    // For example, a target of 8 with a descent of 5 gives 3, which is raised to a bottom of 6.
    if (paddingBottom < fontPaddingMetrics.bottom) {
      // Never below the font's bottom metric
      paddingBottom = fontPaddingMetrics.bottom;
    }
    // Only the bottom padding changes, and the other three sides are kept.
    view.setPadding(
            view.getPaddingLeft(), view.getPaddingTop(),
            view.getPaddingRight(), paddingBottom);
  }

  /**
   * If either argument is null, the view's text colour stays as it was.
   */
  public static void setTextColorList(TextView view, ColorStateList textColors) {
    if (view != null && textColors != null) {
      view.setTextColor(textColors);
    }
  }

  /**
   * A null ColorValue or a colour of 0 removes the background instead of setting a ColorDrawable.
   */
  public static void setBackgroundColor(View view, ColorValue colorValue) {
    if (colorValue == null || colorValue.color == 0) {
      applyBackground(view, null);
    } else {
      applyBackground(view, new ColorDrawable(colorValue.color));
    }
  }

  private static void applyBackground(View view, Drawable drawable) {
    // setBackground is only available from API 16 on
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      view.setBackground(drawable);
    } else {
      view.setBackgroundDrawable(drawable);
    }
  }
}
