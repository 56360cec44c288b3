/*
 * Tests ViewHelper's setters on real views under Robolectric. These cover bottom padding set in dp
 * against the font's metrics, text and background colours that skip or clear on a missing value,
 * and a constraint reference set on one child of a ConstraintLayout. The constraint test uses the
 * ConstraintLayout and ConstraintSet stubs, whose LayoutParams keep the referenced id that
 * reference reads.
 */
package com.gartebex.varthalu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewHelperTest {
  private final Application context = RuntimeEnvironment.getApplication();

  /**
   * Adds a bare view with the given id to the layout, which gives it
   * ConstraintLayout.LayoutParams.
   */
  private View child(ConstraintLayout layout, int id) {
    View view = new View(context);
    view.setId(id);
    layout.addView(view);
    return view;
  }

  private static String reference(View view) {
    return ((ConstraintLayout.LayoutParams) view.getLayoutParams()).referencedId;
  }

  @Test
  public void fontPaddingRoundsAndKeepsToTheFontsBottom() {
    TextView view = new TextView(context);
    view.setTextSize(16);
    Paint.FontMetricsInt metrics = view.getPaint().getFontMetricsInt();

    // At the default density of 1, descent plus 20.5 dp leaves 20.5 px, which rounds to 21, yet
    // the padding never drops below the font's bottom metric.
    ViewHelper.setFontPaddingDp(view, metrics.descent + 20.5f);
    assertFalse(view.getIncludeFontPadding());
    assertEquals(Math.max(21, metrics.bottom), view.getPaddingBottom());

    ViewHelper.setFontPaddingDp(view, 0);
    // Zero dp gives a negative value, so the floor of metrics.bottom wins.
    assertEquals(metrics.bottom, view.getPaddingBottom());

    // On a screen of twice the density, dp are twice as many pixels.
    RuntimeEnvironment.setQualifiers("xhdpi");
    // A new view is made after the qualifier change so its paint takes the denser metrics, and 50
    // dp is 100 px at xhdpi.
    TextView dense = new TextView(context);
    Paint.FontMetricsInt denseMetrics = dense.getPaint().getFontMetricsInt();
    ViewHelper.setFontPaddingDp(dense, 50);
    assertEquals(Math.max(100 - denseMetrics.descent, denseMetrics.bottom), dense.getPaddingBottom());
  }

  @Test
  public void coloursLeaveOrClearWhatTheyHaveNoValueFor() {
    TextView view = new TextView(context);
    view.setTextColor(0xFF112233);
    // A null colour list leaves the current colour.
    ViewHelper.setTextColorList(view, null);
    assertEquals(0xFF112233, view.getCurrentTextColor());
    ViewHelper.setTextColorList(view, ColorStateList.valueOf(0xFF445566));
    assertEquals(0xFF445566, view.getCurrentTextColor());

    ViewHelper.setBackgroundColor(view, new ColorValue(0xFF778899));
    assertEquals(0xFF778899, ((ColorDrawable) view.getBackground()).getColor());
    // A ColorValue of 0 removes the background instead of painting it transparent.
    ViewHelper.setBackgroundColor(view, new ColorValue(0));
    assertNull(view.getBackground());
  }

  @Test
  public void constraintRefChangesOnlyItsViewAndOthersKeepTheirState() {
    ConstraintLayout layout = new ConstraintLayout(context, null);
    View image = child(layout, 1);
    View sibling = child(layout, 2);
    // The sibling gets non-default state that applying a constraint entry for it would overwrite,
    // so the asserts below show that only the image changes.
    sibling.setVisibility(View.INVISIBLE);
    sibling.setAlpha(0.5f);
    sibling.setRotation(30);
    sibling.setScaleX(2);
    sibling.setTranslationY(7);
    sibling.setPivotX(3);
    sibling.setPivotY(4);
    ((ConstraintLayout.LayoutParams) sibling.getLayoutParams()).referencedId = "header";

    ViewHelper.setConstraintChildRef(image, null);
    assertNull(reference(image));

    ViewHelper.setConstraintChildRef(image, "image");
    assertEquals("image", reference(image));
    assertEquals("header", reference(sibling));
    assertEquals(View.INVISIBLE, sibling.getVisibility());
    assertEquals(0.5f, sibling.getAlpha(), 0);
    assertEquals(30, sibling.getRotation(), 0);
    assertEquals(2, sibling.getScaleX(), 0);
    assertEquals(7, sibling.getTranslationY(), 0);
    assertEquals(3, sibling.getPivotX(), 0);
    assertEquals(4, sibling.getPivotY(), 0);

    FrameLayout plain = new FrameLayout(context);
    View outside = new View(context);
    plain.addView(outside);
    // A view outside any ConstraintLayout is left alone and no exception is thrown.
    ViewHelper.setConstraintChildRef(outside, "image");

    // A child with no id in the layout makes the call throw.
    child(layout, View.NO_ID);
    assertThrows(RuntimeException.class, () -> ViewHelper.setConstraintChildRef(image, "other"));
  }
}
