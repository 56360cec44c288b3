/*
 * Runs every test once for each of the two HTML screens and drives the WebViewClient that the
 * screen installs directly. tap asserts that the client consumed a link and returns the intent it
 * started, or null when none. Tests then check either the intent or the toast shown in its place.
 */
package com.gartebex.varthalu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Links tapped in either HTML screen, as its WebView hands them to shouldOverrideUrlLoading. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LinkRoutingTest {
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static List<Object[]> screens() {
		return Arrays.asList(new Object[][] {{Html107292.class}, {Html107293.class}});
	}

	private final Class<? extends AndromoActivity> screen;
	private Activity activity;
	private WebView webView;
	private WebViewClient client;

	public LinkRoutingTest(Class<? extends AndromoActivity> screen) {
		this.screen = screen;
	}

	@Before
	public void startScreen() {
		activity = Robolectric.buildActivity(screen).setup().get();
		webView = activity.findViewById(R.id.webView1);
		// The client comes from the shadow, so links reach the screen's own routing without a page
		// being loaded.
		client = shadowOf(webView).getWebViewClient();
	}

	private Intent tap(String url) {
		assertTrue(url, client.shouldOverrideUrlLoading(webView, url));
		// getNextStartedActivity removes the intent it returns, so each tap sees only what that
		// link started.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void schemeLinksStartTheirIntents() {
		// A tel link becomes ACTION_DIAL with the number as the scheme-specific part.
		Intent dial = tap("tel:+15550100");
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel", dial.getData().getScheme());
		assertEquals("+15550100", dial.getData().getSchemeSpecificPart());

		// These schemes go out unchanged as ACTION_VIEW with the link as data.
		for (String link : new String[] {"mailto:news@example.com?subject=Tip", "geo:0,0?q=Newsroom",
				"market://details?id=com.gartebex.varthalu", "vnd.youtube:dQw4w9WgXcQ"}) {
			Intent view = tap(link);
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(link, view.getDataString());
		}

		// The sms body query is decoded into the sms_body extra and left out of the data, so
		// Hello%20there arrives as Hello there.
		Intent sms = tap("sms:+15550100?body=Hello%20there");
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("sms", sms.getData().getScheme());
		assertEquals("+15550100", sms.getData().getSchemeSpecificPart());
		assertEquals("Hello there", sms.getStringExtra("sms_body"));

		Intent smsto = tap("smsto:+15550100");
		assertEquals("smsto", smsto.getData().getScheme());
		assertFalse(smsto.hasExtra("sms_body"));
	}

	@Test
	public void linksThatNoAppTakesShowTheirMessage() {
		// After Apps.checkIntents these links resolve to no app, so each tap starts nothing. Each
		// still counts as consumed and shows its toast.
		Apps.checkIntents();
		String[][] expected = {
				{"tel:+15550100", "No dialer is available on this device."},
				{"mailto:news@example.com", "No email app is set up on this device."},
				{"geo:0,0?q=Newsroom", "No app was found to open this map location."},
				{"market://details?id=com.gartebex.varthalu", "No app was found to open this store link."},
				{"vnd.youtube:dQw4w9WgXcQ", "No app was found to open this link."},
				{"sms:+15550100", "No app was found to open this link."}};
		for (String[] link : expected) {
			assertNull(tap(link[0]));
			assertEquals(link[0], link[1], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void appLinkOpensTheNamedScreenAndPage() {
		// The host names the screen class, and the path, with its leading slash, becomes the page
		// extra.
		Intent opened = tap("andromo://Html107293/page2.html");
		assertEquals(Html107293.class.getName(), opened.getComponent().getClassName());
		assertEquals("/page2.html", opened.getStringExtra("com.gartebex.varthalu.NAVIGATION_PAGE"));

		// An unknown screen name starts nothing and toasts the whole link.
		assertNull(tap("andromo://Missing/page2.html"));
		assertEquals("Failed to open andromo://Missing/page2.html", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void webLinksLoadInPlaceEmptyOnesAreSwallowedAndBlankReplaysTheLastLink() {
		// http and https return false so the WebView loads them itself, while null and empty are
		// swallowed.
		assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.com/news.html"));
		assertTrue(client.shouldOverrideUrlLoading(webView, (String) null));
		assertTrue(client.shouldOverrideUrlLoading(webView, ""));

		assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.com/news.html"));
		// about:blank after a web link reloads that link in the WebView and starts no intent.
		assertNull(tap("about:blank"));
		assertEquals("https://example.com/news.html", shadowOf(webView).getLastLoadedUrl());

		tap("tel:+15550100");
		// After a scheme link, about:blank starts that link's intent again.
		assertEquals(Intent.ACTION_DIAL, tap("about:blank").getAction());
	}
}
