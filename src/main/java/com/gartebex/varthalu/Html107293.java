/*
 * An activity that shows HTML content in a WebView and decides, link by link, whether the WebView
 * loads a URL or another app gets it. onCreate configures the WebView and installs the two inner
 * clients. It then loads one of three things: a navigation page under the asset folder, a saved
 * state, or the URL from a string resource. WebClient sends tel, mailto, geo, market, sms and
 * similar schemes to intents, tracks the current and last URLs, and replaces a failed main load
 * with a blank page and a retry dialog. ChromeClient answers geolocation prompts, keeping the
 * WebView's callback in activity fields until the runtime permission result arrives in
 * onRequestPermissionsResult.
 */
package com.gartebex.varthalu;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;

public class Html107293 extends AndromoActivity {

	/**
	 * Created in onCreate and set to null after the render process dies, which is why later
	 * callbacks test it for null.
	 */
	WebView webView;
	MenuItem refreshItem;
	/**
	 * URL of the last page whose load began, skipping about:blank, so that Retry and the refresh
	 * item return to the real page after an error page replaces it.
	 */
	private String currentUrl;
	/**
	 * True only between onResume and onPause; the load-error dialog is shown only while it is
	 * true.
	 */
	private boolean resumed;
	/**
	 * -1 marks the theme as not yet resolved; onCreate asks ThemeHelper only in that case.
	 */
	int themeId = -1;

	/**
	 * Rejects a URL that contains a backslash anywhere or has a ".." path segment, so a navigation
	 * file name appended to the asset prefix cannot climb out of it; for example a name ending in
	 * "/../x.html" yields a ".." segment and returns false.
	 */
	private static boolean isWithinAssetFolder(String url) {
		if (url.indexOf('\\') >= 0) {
			return false;
		}
		for (String segment : Uri.parse(url).getPathSegments()) {
			if ("..".equals(segment) || segment.indexOf('\\') >= 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Looks up a public no-argument WebView method by name and calls it on the current WebView;
	 * lookup, access and invocation failures are all swallowed, so an absent method or a null
	 * WebView makes this a no-op.
	 */
	private final void invokeWebViewMethod(String methodName) {
		if (this.webView != null) {
			try {
				WebView.class.getMethod(methodName).invoke(this.webView);
			} catch (NoSuchMethodException ex) {
			} catch (IllegalAccessException ex) {
			} catch (InvocationTargetException ex) {
			}
		}
	}

	final class ChromeClient extends WebChromeClient {

		@Override
		public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
			// Grants twice the estimated size; for example an estimate of 4 MB raises the quota to
			// 8 MB.
			quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
		}

		@Override
		public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
			// With geolocation off, every prompt is denied, and the third argument false keeps the
			// WebView from remembering the answer.
			if (geolocationEnabled) {
				// Both fine and coarse location must already be granted for an immediate yes.
				if (ContextCompat.checkSelfPermission(Html107293.this,
						android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
						ContextCompat.checkSelfPermission(Html107293.this,
								android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
					callback.invoke(origin, true, false);
				} else {
					// Kept until the permission result or the dialog answers; a second prompt
					// before then overwrites the pair.
					pendingGeoCallback = callback;
					pendingGeoOrigin = origin;
					// When no rationale is due for either permission, both are requested at once
					// with code 1, which onRequestPermissionsResult matches; otherwise a dialog
					// explains first.
					if (!ActivityCompat.shouldShowRequestPermissionRationale(Html107293.this,
							android.Manifest.permission.ACCESS_FINE_LOCATION) && !ActivityCompat.shouldShowRequestPermissionRationale(Html107293.this,
									android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
						ActivityCompat.requestPermissions(Html107293.this, locationPermissions, 1);
						return;
					} else {
						final String message = getString(R.string.location_permission_request);
						final DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// OK starts the same permission request, whose result completes
								// the callback later; Cancel denies at once.
								switch (which) {
								case DialogInterface.BUTTON_POSITIVE:
									ActivityCompat.requestPermissions(Html107293.this, locationPermissions, 1);
									return;
								case DialogInterface.BUTTON_NEGATIVE:
									pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
									return;
								default:
									return;
								}
							}
						};
						// Dismissing the dialog without a button counts as a denial, so the page's
						// request still gets an answer.
						DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
							}
						};
						AlertDialog.Builder builder = new AlertDialog.Builder(Html107293.this);
						builder.setMessage(message);
						builder.setPositiveButton(android.R.string.ok, clickListener);
						builder.setNegativeButton(android.R.string.cancel, clickListener);
						builder.setOnCancelListener(cancelListener);
						builder.create().show();
						return;
					}
				}
			} else {
				callback.invoke(origin, false, false);
			}
		}

	}

	/**
	 * Read both when onCreate configures the WebView and when ChromeClient answers a prompt.
	 */
	private boolean geolocationEnabled = false;

	@Override
	protected boolean isParentReachable() {
		// Up navigation to a parent is offered only when the theme checker reports the "material"
		// theme.
		return Html107293.andromoHelper.isTheme(Html107293.this, "material");
	}

	final class WebClient extends WebViewClient {

		/**
		 * Last URL routed or handed to another app; when a navigation lands on about:blank,
		 * routeUrl uses it to return to where the user was.
		 */
		String lastUrl = "";

		/**
		 * Reacts only when the failing URL is the current main page, so failures of sub-resources
		 * with other URLs are ignored. The page is replaced by about:blank, and the dialog appears
		 * only while the activity is resumed and not finishing, since a dialog needs a live
		 * window. Retry reloads currentUrl, which still holds the failed page because
		 * onPageStarted ignores about:blank.
		 */
		private void handleLoadError(WebView view, String url) {
			if (currentUrl != null && currentUrl.equals(url)) {
				view.loadUrl("about:blank");
				if (resumed && !isFinishing()) {
					final WebView v = view;
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(Html107293.this);
					alertDialog.setTitle("No Internet connection");
					alertDialog.setMessage("Please check your connection and try again.");
					alertDialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (currentUrl != null) {
								v.loadUrl(currentUrl);
							}
						}
					});
					alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					alertDialog.create().show();
				}
			}
		}

		/**
		 * The request-based callback form; both forms funnel into handleLoadError with the failing
		 * URL.
		 */
		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public final void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
			handleLoadError(view, request.getUrl().toString());
		}

		@Override
		public final void onReceivedError(final WebView v, int errorCode, String description, String url) {
			handleLoadError(v, url);
		}

		@Override
		public final void onLoadResource(WebView v, String url) {
		}

		/**
		 * Records the URI as lastUrl before trying, then starts the SMS intent built by
		 * IntentUtils; any exception, including no matching app, shows a toast and returns false.
		 */
		private boolean launchActionIntent(Uri uri, String scheme) {
			this.lastUrl = uri.toString();
			try {
				Intent intent = IntentUtils.createSmsIntent(uri, scheme);
				Html107293.this.startActivity(intent);
				return true;
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
			}
			return false;
		}

		/**
		 * Same pattern for a plain action intent; an errorMessageId of 0 suppresses the toast.
		 * routeUrl ignores the boolean result.
		 */
		private boolean startIntentWithFallback(String action, Uri uri, int errorMessageId) {
			this.lastUrl = uri.toString();
			try {
				Intent intent = new Intent(action, uri);
				Html107293.this.startActivity(intent);
				return true;
			} catch (Exception e) {
				if (errorMessageId != 0) {
					Toast.makeText(getApplicationContext(), errorMessageId, Toast.LENGTH_SHORT).show();
				}
			}
			return false;
		}

		/**
		 * Returns true when the WebView must not load the URL itself and false to let it load.
		 * Checks run in a fixed order: app URIs, then the tel, sms, mailto, geo, market and
		 * vnd.youtube schemes, then the external-intents branch, then the asset base URL, then the
		 * about:blank recovery. Moving a check changes which branch wins.
		 */
		private boolean routeUrl(WebView v, Uri launchUri) {
			String scheme = launchUri.getScheme();
			String url = launchUri.toString();
			if (UriUtils.isAppUri(launchUri)) {
				// App URIs are always consumed, with a toast when they cannot be opened.
				if (!IntentUtils.openAppUri(Html107293.this, launchUri)) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(launchUri)), Toast.LENGTH_SHORT).show();
				}
				this.lastUrl = launchUri.toString();
				return true;
			}
			if ("tel".equals(scheme)) {
				// ACTION_DIAL only fills in the dialer, so no call starts without the user.
				startIntentWithFallback(Intent.ACTION_DIAL, IntentFactory.normalize(UriUtils.toTelUri(launchUri), 5432), R.string.dialer_not_available);
				return true;
			} else if (!externalIntentsEnabled && ("sms".equals(scheme) || "smsto".equals(scheme))) {
				launchActionIntent(IntentFactory.normalize(launchUri, 5432), scheme);
				return true;
			} else if ("mailto".equals(scheme)) {
				startIntentWithFallback(Intent.ACTION_VIEW, IntentFactory.normalize(launchUri, 5418), R.string.no_email_clients_configured);
				return true;
			} else if ("geo".equals(scheme)) {
				startIntentWithFallback(Intent.ACTION_VIEW, IntentFactory.normalize(launchUri, 5418), R.string.no_app_found_to_open_map_location);
				return true;
			} else if ("market".equals(scheme)) {
				startIntentWithFallback(Intent.ACTION_VIEW, IntentFactory.normalize(launchUri, 5432), R.string.no_app_found_to_open_market_link);
				return true;
			} else if ("vnd.youtube".equals(scheme)) {
				startIntentWithFallback(Intent.ACTION_VIEW, IntentFactory.normalize(launchUri, 5383), R.string.no_app_found_to_open_url);
				return true;
			} else if (externalIntentsEnabled) {
				String externalUrl = null;
				Uri externalUri = null;
				try {
					if (UriUtils.isWebViewUri(launchUri)) {
						this.lastUrl = url;
						return false;
					}
					externalUri = IntentFactory.toBrowserUri(launchUri);
					externalUrl = externalUri.toString();
					try {
						IntentUtils.openInBrowser(v.getContext(), externalUrl);
					} catch (ActivityNotFoundException ex) {
						Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
					}
					this.lastUrl = externalUrl;
					return true;
				} catch (Exception e) {
					// any other failure is reported below
				}
				// Picks the text for the failure toast. It shows the original URI if that is a
				// WebView URI, the converted URI if conversion got that far (also recorded as
				// lastUrl), and otherwise the original. Every path here consumes the URL.
				if (UriUtils.isWebViewUri(launchUri)) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatDisplayUrl(UriUtils.getDisplayUrl(launchUri))), Toast.LENGTH_SHORT).show();
				} else if (externalUri != null) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(externalUri)), Toast.LENGTH_SHORT).show();
					this.lastUrl = externalUrl;
					return true;
				} else {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(launchUri)), Toast.LENGTH_SHORT).show();
				}
				this.lastUrl = url;
				return true;
			} else if ("file:///android_asset/webkit/".equals(url)) {
				return false;
			} else {
				// A navigation to about:blank re-routes lastUrl: a listed scheme goes through
				// routeUrl again, and anything else is loaded in the WebView. For example, a tel:
				// link recorded as lastUrl reopens the dialer instead of leaving a blank page.
				if ("about:blank".equalsIgnoreCase(url)) {
					launchUri = Uri.parse(this.lastUrl);
					String lastScheme = (launchUri != null) ? launchUri.getScheme() : null;
					boolean canHandleLast = ("andromo".equals(lastScheme) || "tel".equals(lastScheme) || "mailto".equals(lastScheme) || "geo".equals(lastScheme)
							|| "market".equals(lastScheme) || "vnd.youtube".equals(lastScheme) || "sms".equals(lastScheme) || "smsto".equals(lastScheme));
					if (canHandleLast) {
						routeUrl(v, launchUri);
					} else {
						v.loadUrl(this.lastUrl);
					}
					return true;
				} else {
					// Any other URL is remembered and left to the WebView to load.
					this.lastUrl = url;
					return false;
				}
			}
		}

		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			return this.routeUrl(view, request.getUrl());
		}

		/**
		 * The string form consumes a null or empty URL without loading anything; every other URL
		 * goes through routeUrl like the request form.
		 */
		@Override
		public final boolean shouldOverrideUrlLoading(WebView v, String url) {
			if (url == null || url.equals("")) {
				this.lastUrl = url;
				return true;
			}
			return this.routeUrl(v, Uri.parse(url));
		}

		/**
		 * Clears the loading flag, collapses the refresh item's action view and flushes cookies to
		 * storage. Clearing history once about:blank finishes makes canGoBack false, so the back
		 * key then leaves the activity instead of stepping into pages behind the blank error page.
		 */
		@Override
		public final void onPageFinished(WebView v, String url) {
			Html107293.this.pageLoading = false;
			if (Html107293.this.refreshItem != null) {
				MenuItemCompat.collapseActionView(Html107293.this.refreshItem);
			}
			CookieSyncManager.getInstance().sync();
			if (url.equals("about:blank")) {
				v.clearHistory();
			}
		}

		@Override
		public final void onPageStarted(WebView view, final String url, Bitmap bitmap) {
			// about:blank is kept out of currentUrl so Retry and refresh still target the real
			// page.
			if (!url.equals("about:blank")) {
				Html107293.this.currentUrl = url;
			}
			// The flag lets onCreateOptionsMenu expand the refresh item if the menu is built after
			// the load began.
			Html107293.this.pageLoading = true;
			Html107293.this.refreshMenuItem();
		}

		@Override
		public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return super.shouldInterceptRequest(view, url);
		}

		/**
		 * Destroys and drops the WebView; returning true reports the crash as handled so the app
		 * process keeps running. The null checks in onKeyDown, onOptionsItemSelected,
		 * onSaveInstanceState and invokeWebViewMethod then keep the dead view from being used.
		 */
		@Override
		public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
			if (webView != null) {
				webView.destroy();
				webView = null;
			}
			return true;
		}

	}

	/**
	 * Selects between in-app SMS handling and the external browser branch in routeUrl.
	 */
	private boolean externalIntentsEnabled = false;

	private boolean pageLoading = false;

	/**
	 * An expanded action view on the refresh item marks a load in progress; nothing happens before
	 * the menu exists.
	 */
	protected final void refreshMenuItem() {
		if (this.refreshItem != null) {
			MenuItemCompat.expandActionView(this.refreshItem);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (themeId == -1) {
			themeId = ThemeHelper.getThemeId(this);
		}
		setToolbarTitle(R.string.Html107293_activity_title);
		// The sync manager must exist before onPageFinished, onPause and onResume call getInstance
		// on it.
		CookieSyncManager.createInstance(this);
		this.webView = findViewById(R.id.webView1);
		// Both clients are installed before any URL is loaded, so the first load already reports
		// its start, finish and errors to WebClient.
		this.webView.setWebChromeClient(new ChromeClient());
		if (this.geolocationEnabled) {
			this.webView.getSettings().setGeolocationEnabled(true);
		}
		this.webView.setWebViewClient(new WebClient());
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		this.webView.getSettings().setLightTouchEnabled(true);
		this.webView.getSettings().setDatabaseEnabled(true);
		// Databases live in the app's own data directory, built from the package name.
		this.webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		this.webView.getSettings().setDomStorageEnabled(true);
		CookieManager.getInstance().setAcceptCookie(true);
		CookieManager.getInstance();
		CookieManager.setAcceptFileSchemeCookies(true);
		// Mixed-content mode and third-party cookies are set only on Lollipop and later, where
		// these APIs exist.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		// One flag drives pinch zoom, overview mode and the wide viewport together; the on-screen
		// zoom buttons stay hidden either way.
		boolean enableDeviceZoomControls = true;
		this.webView.getSettings().setBuiltInZoomControls(enableDeviceZoomControls);
		this.webView.getSettings().setDisplayZoomControls(false);
		this.webView.getSettings().setSupportZoom(enableDeviceZoomControls);
		this.webView.getSettings().setLoadWithOverviewMode(enableDeviceZoomControls);
		this.webView.getSettings().setUseWideViewPort(enableDeviceZoomControls);
		// Downloads open with an ACTION_VIEW intent carrying the URL and MIME type; if no app
		// takes it, the URL goes to the browser instead.
		this.webView.setDownloadListener(new DownloadListener() {
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setDataAndType(Uri.parse(url), mimetype);
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					IntentUtils.openInBrowser(Html107293.this.webView.getContext(), url);
				}
			}
		});
		// BEGIN: Andromo Navigation
		String navigationPageFileName = "";
		// The navigation extra is appended directly to the asset prefix with no separator, so it
		// must carry its own leading slash. For example "page.html" would give
		// "Html107293page.html". The path check must also pass, or nothing is loaded.
		Intent intent = this.getIntent();
		if (intent != null) {
			navigationPageFileName = intent.getStringExtra("com.gartebex.varthalu.NAVIGATION_PAGE");
		}
		if (navigationPageFileName != null && !navigationPageFileName.equals("")) {
			String navigationUrl = "file:///android_asset/Html107293" + navigationPageFileName;
			if (isWithinAssetFolder(navigationUrl)) {
				webView.loadUrl(navigationUrl);
			}
		} else
		// END: Andromo Navigation
		if (savedInstanceState != null) {
			this.webView.restoreState(savedInstanceState);
		} else {
			this.webView.loadUrl(getString(R.string.Html107293_webview_content));
		}

		AdController.setAdsEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.webview_options_menu, menu);
		// The refresh item exists only from here on; until then refreshMenuItem and onPageFinished
		// skip it.
		this.refreshItem = menu.findItem(R.id.refresh);
		if (this.pageLoading) {
			this.refreshMenuItem();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();
		AdController.setAdsEnabled(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the WebView history and falls to the default handling only when there
		// is none.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && this.webView != null && this.webView.canGoBack()) {
			this.webView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int i = item.getItemId();
		if (i == R.id.refresh) {
			if (this.webView != null) {
				// Loading currentUrl instead of calling reload() returns to the failed page while
				// about:blank is showing; reload() is used only if no page has started yet.
				if (this.currentUrl != null) {
					webView.loadUrl(currentUrl);
				} else {
					webView.reload();
				}
			}
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Reflection forwards the pause to the WebView, and setting resumed to false keeps error
		// dialogs from opening while paused.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
		resumed = false;
	}

	/**
	 * Hold the WebView's geolocation callback and origin between a prompt and the permission
	 * result; cleared once answered there.
	 */
	private GeolocationPermissions.Callback pendingGeoCallback = null;
	private String pendingGeoOrigin = null;
	private static String[] locationPermissions = new String[] {
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION
	};

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Code 1 is the location request made by ChromeClient. Access is granted only if every
		// result is granted, and an empty result array, as when the request is interrupted, counts
		// as denied. The callback is answered once and then cleared; a code-1 result with nothing
		// pending goes to the superclass.
		switch (requestCode) {
		case 1: {
			if (this.pendingGeoCallback != null && this.pendingGeoOrigin != null) {
				boolean granted = true;
				if (grantResults.length > 0) {
					for (int i : grantResults) {
						if (i != PackageManager.PERMISSION_GRANTED) {
							granted = false;
							break;
						}
					}
				} else {
					granted = false;
				}
				this.pendingGeoCallback.invoke(this.pendingGeoOrigin, granted, false);
				this.pendingGeoCallback = null;
				this.pendingGeoOrigin = null;
			} else {
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			}
			return;
		}
		default: {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			return;
		}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Mirrors onPause: resumes the WebView, restarts cookie syncing and re-enables the error
		// dialog.
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		resumed = true;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (this.webView != null) {
			// This saved state is what onCreate restores when no navigation extra is present.
			this.webView.saveState(outState);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void setContentView() {
		// The layout must contain the webView1 view that onCreate looks up.
		setContentView(R.layout.webview_main);
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Html107293_activity_title);
	}

	@Override
	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	@Override
	protected boolean isDetailActivity() {
		return false;
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "HTML Archive";
	}

	/**
	 * Shared by all instances; only isParentReachable uses it.
	 */
	private static AndromoActivity.ThemeChecker andromoHelper = new AndromoActivity.ThemeChecker();
}
