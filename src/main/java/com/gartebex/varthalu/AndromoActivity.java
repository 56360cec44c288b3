package com.gartebex.varthalu;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import java.util.Locale;

/**
 * Base of the app's screens: sets the subclass's content view, sets up the action bar and its Up
 * navigation, records the screen view and calls onDelayedAdLoad() once the screen is up.
 */
public abstract class AndromoActivity extends Activity {
	private static final String TAG = "AndromoActivity";

	public static class ThemeChecker {
		/** Whether the name of the screen's theme contains the word, ignoring case. */
		public boolean isTheme(Context context, String word) {
			int themeId = ThemeHelper.getThemeId(context);
			// An id of 0 means no theme, and getResourceEntryName would throw for it. Locale.ROOT
			// keeps the case mapping the same in every device locale.
			return themeId != 0 && context.getResources().getResourceEntryName(themeId)
					.toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT));
		}
	}

	protected abstract void setContentView();

	protected abstract String getActivityTitleForAnalytics();

	protected abstract String getActivityTypeForAnalytics();

	protected abstract boolean getHandleCustomWindowColor();

	public abstract String[] getParentClassNamesArray();

	protected abstract boolean isDetailActivity();

	protected abstract boolean isParentReachable();

	protected abstract boolean isToolbarEnabled();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getActionBar() below reads the window decor that setContentView installs.
		setContentView();

		// Null when the theme has no action bar; then neither show nor hide is called.
		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			if (isToolbarEnabled()) {
				actionBar.show();
				// The Up arrow shows only when there is a target, the same check
				// onOptionsItemSelected makes.
				actionBar.setDisplayHomeAsUpEnabled(getParentClassName() != null);
			} else {
				actionBar.hide();
			}
		}

		// A posted runnable runs only after onCreate returns and the view is attached.
		getWindow().getDecorView().post(new Runnable() {
			@Override
			public void run() {
				onDelayedAdLoad();
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();

		// Analytics services are not part of this build: the screen view is written to the log.
		Log.i(TAG, "Screen view: " + getActivityTitleForAnalytics() + " (" + getActivityTypeForAnalytics() + ")");
	}

	/** Called once, after the screen is up. */
	public void onDelayedAdLoad() {
	}

	protected void setToolbarTitle(int titleId) {
		setTitle(titleId);
	}

	/** The first parent class, when it can be reached and is not this screen; else null. */
	private String getParentClassName() {
		String[] parents = getParentClassNamesArray();
		// parents must not be null. The length check keeps parents[0] from throwing on an empty
		// array, and the self check keeps Up from reopening this screen.
		if (!isParentReachable() || parents.length == 0 || parents[0].equals(getClass().getName())) {
			return null;
		}
		return parents[0];
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		String parent = getParentClassName();
		if (item.getItemId() == android.R.id.home && parent != null) {
			// CLEAR_TOP drops any screens above an existing parent, and finish() closes this one
			// too.
			startActivity(new Intent().setClassName(this, parent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
