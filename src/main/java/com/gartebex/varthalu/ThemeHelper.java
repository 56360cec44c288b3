package com.gartebex.varthalu;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;

public final class ThemeHelper {
	private ThemeHelper() {
	}

	/** The theme's window background colour; white when the background is not a plain colour. */
	public static int getWindowColor(Context context) {
		TypedArray attributes = context.obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
		try {
			// getColor throws when windowBackground is a drawable rather than a colour.
			return attributes.getColor(0, Color.WHITE);
		} catch (UnsupportedOperationException e) {
			return Color.WHITE;
		} finally {
			// Recycled on every path, including the fallback.
			attributes.recycle();
		}
	}

	/** The resource id of the screen's theme, or of the app's theme for any other context. */
	public static int getThemeId(Context context) {
		if (context instanceof Activity) {
			try {
				// Reads the manifest entry for this screen's own component.
				return context.getPackageManager().getActivityInfo(((Activity) context).getComponentName(), 0).getThemeResource();
			} catch (PackageManager.NameNotFoundException e) {
				// not a declared screen: the app's theme below
			}
		}
		// 0 when the app declares no theme; ThemeChecker reads 0 as no theme.
		return context.getApplicationInfo().theme;
	}
}
