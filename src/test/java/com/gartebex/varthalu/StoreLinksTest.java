/*
 * Calls the two store links with the application context and reads the data of the activity each
 * one starts. IntentUtils.store selects the store for every test. Because it is static, it is put
 * back to Google Play after each test.
 */
package com.gartebex.varthalu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Market277651 and Market277652, called with a Context as their callers call them. */
@RunWith(RobolectricTestRunner.class)
public class StoreLinksTest {
	private final Application context = RuntimeEnvironment.getApplication();

	@After
	public void googlePlayAgain() {
		IntentUtils.store = IntentUtils.GOOGLE_PLAY;
	}

	private String openedBy(Runnable link) {
		link.run();
		Intent opened = shadowOf(context).getNextStartedActivity();
		return opened == null ? null : opened.getDataString();
	}

	private String openBoth() {
		// Joins both results with a space, so a link that starts nothing shows as null.
		return openedBy(() -> new Market277651().runIntent(context)) + " " + openedBy(() -> new Market277652().runIntent(context));
	}

	@Test
	public void storeAppOpensTheSublink() throws Exception {
		Apps.checkIntents();
		// With an app for market links, both the details and developer links open market URIs.
		Apps.install(Intent.ACTION_VIEW, "market", null);

		assertEquals("market://details?id=com.gartebex.varthalu market://developer?id=Gartebex", openBoth());
	}

	@Test
	public void withoutStoreAppThePlayPageOpens() throws Exception {
		Apps.checkIntents();
		// With only a handler for http, both fall back to their Play web pages.
		Apps.install(Intent.ACTION_VIEW, "http", null);

		assertEquals("http://play.google.com/store/apps/details?id=com.gartebex.varthalu"
				+ " http://play.google.com/store/apps/developer?id=Gartebex", openBoth());
	}

	@Test
	public void amazonBuildNeedsAnAsin() {
		IntentUtils.store = IntentUtils.AMAZON;

		// On Amazon the app link starts nothing and shows a toast instead.
		assertNull(openedBy(() -> new Market277651().runIntent(context)));
		assertEquals("Unable to open the store link.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void alternateStoreOpensTheAppsPageOnly() {
		IntentUtils.store = IntentUtils.ALTERNATE;

		// The alternate store has a page for the app but none for the developer link.
		assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=com.gartebex.varthalu null", openBoth());
	}
}
