package com.gartebex.varthalu;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

/**
 * Static helpers the generated bindings call to apply view properties that have no plain setter.
 */
public final class ViewHelper {
  /**
   * Does nothing when referencedId is null or when the view's parent is not a ConstraintLayout.
   */
  public static void setConstraintChildRef(View childView, String referencedId) {
    if (referencedId == null) {
      return;
    }
    ViewParent parent = childView.getParent();
    if (parent instanceof  ConstraintLayout) {
      ConstraintLayout layout = (ConstraintLayout)parent;
      android.support.constraint.a_2 constraintSet = new android.support.constraint.a_2();

      final int count = layout.getChildCount();
      // Copy the current state of every child, then change this view's entry and apply the set
      constraintSet.a.clear();
      for (int i = 0; i < count; i++) {
        final View view = layout.getChildAt(i);
        final ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        int id = view.getId();
        // View.NO_ID is -1, and entries are keyed by view id, so a child without an id cannot be
        // captured.
        if (id == -1) {
          throw new RuntimeException("All children of ConstraintLayout must have ids to use"
                  + " ConstraintSet");
        }
        if (!constraintSet.a.containsKey(id)) {
          constraintSet.a.put(id, new android.support.constraint.a_2.a_3((byte) 0));
        }
        final android.support.constraint.a_2.a_3 constraint = constraintSet.a.get(id);
        constraint.a(id, param);
        constraint.J = view.getVisibility();
        if (Build.VERSION.SDK_INT >= 17) {
          constraint.U = view.getAlpha();
          constraint.X = view.getRotation();
          constraint.Y = view.getRotationX();
          constraint.Z = view.getRotationY();
          constraint.aa = view.getScaleX();
          constraint.ab = view.getScaleY();
          float pivotX = view.getPivotX();
          float pivotY = view.getPivotY();
          // A pivot of exactly (0, 0) is treated as unset and not copied into the entry.
          if (pivotX != 0.0 || pivotY != 0.0) {
            constraint.ac = pivotX;
            constraint.ad = pivotY;
          }
          constraint.ae = view.getTranslationX();
          constraint.af = view.getTranslationY();
          if (Build.VERSION.SDK_INT >= 21) {
            constraint.ag = view.getTranslationZ();
            if (constraint.V) {
              constraint.W = view.getElevation();
            }
          }
        }
      }
      // This view is a child of the layout, so its entry normally already exists from the loop
      // above.
      int id = childView.getId();
      if (!constraintSet.a.containsKey(id)) {
        constraintSet.a.put(id, new android.support.constraint.a_2.a_3((byte) 0));
      }
      constraintSet.a.get(id).w = referencedId;

      // Applied only after every child has been captured, so the other children keep their current
      // layout and transforms.
      constraintSet.a(layout);
    }
  }

  public static void setFontPaddingDp(TextView view, float dp) {
    // Converts to pixels and rounds to the nearest one for non-negative input, e.g. 12.4 px gives 12
    // and 12.5 px gives 13; negative values truncate toward zero.
    int paddingBottom = (int)(dp * view.getResources().getDisplayMetrics().density + 0.5);
    setBottomPaddingForFont(view, paddingBottom);
  }

  public static void setBottomPaddingForFont(TextView view, int paddingBottom) {
    // Bottom padding is chosen so that the font's descent plus the padding gives the requested value
    view.setIncludeFontPadding(false);
    Paint.FontMetricsInt fontPaddingMetrics = view.getPaint().getFontMetricsInt();
    // Example: a requested 20 px with a descent of 5 px leaves 15 px of padding.
    paddingBottom = paddingBottom - fontPaddingMetrics.descent;
    if (paddingBottom < fontPaddingMetrics.bottom) {
      // Never below the font's bottom metric
      paddingBottom = fontPaddingMetrics.bottom;
    }
    view.setPadding(
            view.getPaddingLeft(), view.getPaddingTop(),
            view.getPaddingRight(), paddingBottom);
  }

  /**
   * A null view or null color list leaves the current text color unchanged.
   */
  public static void setTextColorList(TextView view, ColorStateList textColors) {
    if (view != null && textColors != null) {
      view.setTextColor(textColors);
    }
  }

  public static void setBackgroundColor(View view, ColorValue colorValue) {
    // A color of 0 clears the background instead of installing a fully transparent drawable.
    if (colorValue == null || colorValue.color == 0) {
      applyBackground(view, null);
    } else {
      applyBackground(view, new ColorDrawable(colorValue.color));
    }
  }

  private static void applyBackground(View view, Drawable drawable) {
    // setBackground is only available from API 16 on
    if (Build.VERSION.SDK_INT >= 16) {
      view.setBackground(drawable);
    } else {
      view.setBackgroundDrawable(drawable);
    }
  }
}
