/*
 * Finds the launcher activity that the package manager resolves for this package and starts it
 * through its full setup. It then prints the activity's class name, its title and the URL its
 * WebView last loaded, and asserts nothing.
 */
package com.gartebex.varthalu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start command: launches the manifest's launcher screen under Robolectric and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Takes the first match; get(0) throws when the manifest declares no launcher activity.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
		Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, main).setup().get();
		WebView webView = activity.findViewById(R.id.webView1);
		System.out.println("Screen: " + screen.getSimpleName());
		System.out.println("Title: " + activity.getTitle());
		// Robolectric's shadow records this URL instead of fetching it.
		System.out.println("Page: " + shadowOf(webView).getLastLoadedUrl());
	}
}
