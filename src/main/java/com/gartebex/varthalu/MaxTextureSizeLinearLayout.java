package com.gartebex.varthalu;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Draws once to record the largest bitmap size a hardware canvas accepts into TextureLimits, then
 * turns drawing back off.
 */
public class MaxTextureSizeLinearLayout extends LinearLayout {

	public MaxTextureSizeLinearLayout(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);

		// This is needed for this to receive onDraw() callbacks
		setWillNotDraw(false);
	}

	public MaxTextureSizeLinearLayout(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);

		// This is needed for this to receive onDraw() callbacks
		setWillNotDraw(false);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The limits are read only from a hardware accelerated canvas; on software drawing
		// TextureLimits is left unchanged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
				&& canvas.isHardwareAccelerated()) {
			int width = canvas.getMaximumBitmapWidth();
			int height = canvas.getMaximumBitmapHeight();

			// Store the maximum bitmap size
			TextureLimits.maxWidth = width;
			TextureLimits.maxHeight = height;
		}

		// Stop receiving onDraw() callbacks
		setWillNotDraw(true);
	}

}
