/*
 * Runs every test once per HTML screen. Each row gives the screen's asset folder, its class, the
 * expected title and the parent class that Up should open, or null for none. Each test starts the
 * screen through create, start, postCreate, resume and visible. It then drives the WebView's
 * client, chrome client, download listener, the options menu and keys through Robolectric shadows,
 * and checks loaded URLs, dialogs and started intents. The download test first makes intents that
 * no app takes fail, as on a device.
 */
package com.gartebex.varthalu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.List;

/** The jobs of both HTML screens, each run from the screen's start. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class HtmlScreensTest {
	/**
	 * The run is named by its folder, so a failure names the screen it came from.
	 */
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static List<Object[]> screens() {
		// Html107292 has no parent, so Up is not handled there. Up from Html107293 opens
		// Html107292.
		return Arrays.asList(new Object[][] {
				{"Html107292", Html107292.class, "Varthalu", null},
				{"Html107293", Html107293.class, "Archive", "com.gartebex.varthalu.Html107292"}});
	}

	private final String folder;
	private final Class<? extends AndromoActivity> screen;
	private final String title;
	private final String parent;
	/**
	 * Kept from the last start so a test can save the state of the same screen or pause it.
	 */
	private ActivityController<? extends AndromoActivity> controller;

	public HtmlScreensTest(String folder, Class<? extends AndromoActivity> screen, String title, String parent) {
		this.folder = folder;
		this.screen = screen;
		this.title = title;
		this.parent = parent;
	}

	private String page(String name) {
		return "file:///android_asset/" + folder + "/" + name;
	}

	/**
	 * A null intent and state make a plain launch. A saved Bundle goes to both create and
	 * postCreate, as it does on a restore.
	 */
	private Activity start(Intent intent, Bundle savedState) {
		controller = Robolectric.buildActivity(screen, intent);
		return controller.create(savedState).start().postCreate(savedState).resume().visible().get();
	}

	private Activity start() {
		return start(null, null);
	}

	private static WebView webView(Activity activity) {
		return activity.findViewById(R.id.webView1);
	}

	private static WebViewClient client(Activity activity) {
		return shadowOf(webView(activity)).getWebViewClient();
	}

	@Test
	public void startShowsTitleAndStartPage() {
		Activity activity = start();

		assertEquals(title, activity.getTitle().toString());
		assertTrue(activity.getActionBar().isShowing());
		// With no navigation extra, the screen loads index.html from its folder.
		assertEquals(page("index.html"), shadowOf(webView(activity)).getLastLoadedUrl());
	}

	@Test
	public void navigationPageExtraLoadsThatPageAndRestoredStateNeedsNoExtra() {
		// The extra that openAppUri fills from an app link's path. The leading slash is joined to
		// the folder, which gives .../Html107293/page2.html.
		Intent intent = new Intent().putExtra("com.gartebex.varthalu.NAVIGATION_PAGE", "/page2.html");
		Activity activity = start(intent, null);
		assertEquals(page("page2.html"), shadowOf(webView(activity)).getLastLoadedUrl());

		// The history entry gives the WebView a current page for the saved state to hold, so the
		// restored screen shows it without any extra.
		shadowOf(webView(activity)).pushEntryToHistory(page("page2.html"));
		Bundle saved = new Bundle();
		controller.saveInstanceState(saved);
		Activity restored = start(null, saved);
		assertEquals(page("page2.html"), webView(restored).getUrl());
	}

	@Test
	public void navigationPageThatClimbsOutOfTheFolder() {
		Intent intent = new Intent().putExtra("com.gartebex.varthalu.NAVIGATION_PAGE", "/../secret.html");
		// A null expected value means the screen loaded no page at all.
		String loaded = shadowOf(webView(start(intent, null))).getLastLoadedUrl();

		// Only Html107293 checks the page name.
		assertEquals(screen == Html107293.class ? null : page("../secret.html"), loaded);
	}

	@Test
	public void upGoesToTheParentScreen() {
		Activity activity = start();
		// clickMenuItem goes through onOptionsItemSelected. With no reachable parent, the home
		// item is passed on, so nothing starts and the click is not handled.
		boolean handled = shadowOf(activity).clickMenuItem(android.R.id.home);

		Intent up = shadowOf(activity).getNextStartedActivity();
		assertEquals(parent != null, handled);
		assertEquals(parent, up == null ? null : up.getComponent().getClassName());
	}

	@Test
	public void refreshReloadsCurrentPageAndShowsLoadingState() {
		Activity activity = start();
		WebView webView = webView(activity);
		// The refresh item's action view is expanded while a page loads: onPageStarted expands it
		// and onPageFinished collapses it.
		MenuItem refresh = shadowOf(activity).getOptionsMenu().findItem(R.id.refresh);

		client(activity).onPageStarted(webView, page("page2.html"), null);
		assertTrue(refresh.isActionViewExpanded());
		client(activity).onPageFinished(webView, page("page2.html"));
		assertFalse(refresh.isActionViewExpanded());

		// After the error the client loads about:blank. Its onPageStarted must not replace the
		// page that refresh reloads, so refresh still loads page2.html.
		client(activity).onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "", page("page2.html"));
		client(activity).onPageStarted(webView, "about:blank", null);
		assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
		assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
		assertEquals(page("page2.html"), shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void backStepsThroughHistoryBeforeLeaving() {
		Activity activity = start();
		ShadowWebView webView = shadowOf(webView(activity));
		// Two history entries, so Back can take one step back before leaving.
		webView.pushEntryToHistory(page("index.html"));
		webView.pushEntryToHistory(page("page2.html"));
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		// The first Back goes back in the WebView, is reported handled and does not finish the
		// screen.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(page("index.html"), webView(activity).getUrl());
		assertFalse(activity.isFinishing());

		// With one entry left, Back calls goBack no more (the count stays at 1), and onBackPressed
		// then finishes the screen.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(1, webView.getGoBackInvocations());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());

		// After the renderer is gone there is no WebView, and Back goes to the screen itself.
		Activity orphaned = start();
		// The client is told the renderer is gone, with no detail object.
		client(orphaned).onRenderProcessGone(webView(orphaned), null);
		assertTrue(orphaned.onKeyDown(KeyEvent.KEYCODE_BACK, back));
	}

	@Test
	public void loadErrorOfCurrentPageShowsBlankPageAndRetryDialog() {
		Activity activity = start();
		WebView webView = webView(activity);
		// Makes page2.html the current page, so errors for it can be told apart from errors for
		// other URLs.
		client(activity).onPageStarted(webView, page("page2.html"), null);

		// An error for another URL, such as an image on the page, neither blanks the page nor
		// opens a dialog.
		client(activity).onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "", "http://example.com/picture.png");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// An error for the current page blanks it and asks to retry. The positive button reloads
		// page2.html once the posted work runs on the looper.
		client(activity).onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "", page("page2.html"));
		assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please check your connection and try again.", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(page("page2.html"), shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void loadErrorWhilePausedShowsNoDialog() {
		Activity activity = start();
		WebView webView = webView(activity);
		client(activity).onPageStarted(webView, page("page2.html"), null);
		// When the error comes after a pause, the page still goes blank but no dialog appears.
		controller.pause();

		client(activity).onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "", page("page2.html"));
		assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void geolocationIsRefusedAndUnexpectedPermissionResultGoesToPlatform() {
		Activity activity = start();
		// Holds the origin and allow flag that the callback receives.
		final Object[] answer = new Object[2];
		GeolocationPermissions.Callback callback = new GeolocationPermissions.Callback() {
			@Override
			public void invoke(String origin, boolean allow, boolean retain) {
				answer[0] = origin;
				answer[1] = allow;
			}
		};

		// The location prompt is answered at once with allow false, and no runtime permission is
		// requested.
		shadowOf(webView(activity)).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://example.com", callback);
		assertEquals("http://example.com", answer[0]);
		assertEquals(false, answer[1]);
		assertNull(shadowOf(activity).getLastRequestedPermission());

		// The origin is cleared so it shows whether the result below reaches the callback. The
		// screen never made request code 1, so the result goes to the platform and the callback is
		// not called.
		answer[0] = null;
		activity.onRequestPermissionsResult(1, new String[] {android.Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {0});
		assertNull(answer[0]);
	}

	@Test
	public void downloadGoesToAppForItsTypeElseOpensAsLink() throws Exception {
		Activity activity = start();
		Apps.checkIntents();
		String url = "http://example.com/report.pdf";
		// One app takes http links of type application/pdf, and another takes any http link.
		Apps.install(Intent.ACTION_VIEW, "http", "application/pdf");
		Apps.install(Intent.ACTION_VIEW, "http", null);

		// When an app takes the download's MIME type, the intent started for it carries that type.
		shadowOf(webView(activity)).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 10);
		assertEquals("application/pdf", shadowOf(activity).getNextStartedActivity().getType());

		// No app takes this type, so the URL is opened as a plain link with no type.
		shadowOf(webView(activity)).getDownloadListener().onDownloadStart(url, "", "", "application/x-unknown", 10);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(url, opened.getDataString());
		assertNull(opened.getType());
	}
}
