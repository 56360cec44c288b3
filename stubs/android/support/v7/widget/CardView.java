/*
 * Stand-in for the Android support library's CardView: a FrameLayout on a rounded background whose
 * colour the cards set.
 */
package android.support.v7.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable background = new GradientDrawable();

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No shadow, and radius ignores attributes, unlike the support library.
        background.setCornerRadius(2 * getResources().getDisplayMetrics().density);
        setCardBackgroundColor(null);
        setBackground(background);
    }

    /** A null colour gives the default card colour. */
    public void setCardBackgroundColor(ColorStateList color) {
        background.setColor(color != null ? color : ColorStateList.valueOf(Color.WHITE));
    }
}
