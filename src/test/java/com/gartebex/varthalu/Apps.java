package com.gartebex.varthalu;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;

/** Test helper: the other apps of the device. */
final class Apps {
	private Apps() {
	}

	/** From now on an intent that no app takes fails, as on a device. */
	static void checkIntents() {
		// Without this, every intent starts, so no ActivityNotFoundException path would run.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
	}

	/**
	 * Each install gets a new class name, so filters from earlier installs are not merged.
	 */
	private static int installed;

	/** Installs an app that takes the action on links of the scheme, and of the MIME type unless it is null. */
	static void install(String action, String scheme, String type) throws Exception {
		IntentFilter filter = new IntentFilter(action);
		// An implicit startActivity matches only filters that carry the DEFAULT category.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme(scheme);
		if (type != null) {
			// With a type set, the filter matches only intents that carry that type.
			filter.addDataType(type);
		}
		ComponentName app = new ComponentName("com.example.other", "com.example.other.App" + installed++);
		// The activity must be present before a filter can be added for it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
	}
}
