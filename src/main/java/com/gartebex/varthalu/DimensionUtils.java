package com.gartebex.varthalu;

import android.content.Context;

/** Line heights in dp for text sizes in sp. */
public final class DimensionUtils {
  private DimensionUtils() {
  }

  /** The line height of a heading or caption: 1.25 times its text size. */
  public static float lineHeight(Context context, float textSizeSp) {
    return spToDp(context, textSizeSp * 1.25f);
  }

  /** The line height of body text: 1.5 times its text size. */
  public static float bodyLineHeight(Context context, float textSizeSp) {
    return spToDp(context, textSizeSp * 1.5f);
  }

  private static float spToDp(Context context, float sp) {
    // Applies only the user's font scale, not the screen density. For example, 16 sp body text at
    // scale 1.15 gives 16 × 1.5 × 1.15 = 27.6.
    return sp * context.getResources().getConfiguration().fontScale;
  }
}
