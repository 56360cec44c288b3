/*
 * Hosts a WebView that shows bundled HTML content and sends each navigation through
 * WebClient.handleUrl, which either lets the WebView load the URL or hands it to another app
 * through an Intent. onCreate configures the WebView, installs ChromeClient and WebClient, and
 * then picks the first page from the NAVIGATION_PAGE extra, the saved state or a string resource.
 * The page start and finish callbacks write currentUrl and pageLoading, and the refresh menu item
 * and the retry dialog read them back to reload the right page. A geolocation prompt parks its
 * callback in pendingGeoCallback and pendingGeoOrigin until onRequestPermissionsResult answers it.
 */
package com.gartebex.varthalu;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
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

public class Html107292 extends AndromoActivity {
	/**
	 * One static checker is shared by every instance, and isParentReachable uses it to ask whether
	 * the current theme is "material".
	 */
	private static AndromoActivity.ThemeChecker materialChecker = new AndromoActivity.ThemeChecker();

	WebView webView;
	MenuItem refreshMenuItem;
	private boolean resumed;
	/**
	 * Starts as WHITE, and onCreate replaces it with the theme's window color only while it still
	 * holds that value.
	 */
	int windowColor = Color.WHITE;
	private int lastIndex = -1;
	/**
	 * Private and never reassigned in this class, so handleUrl takes the sms/smsto branch and
	 * never reaches the external-browser branch.
	 */
	private boolean externalIntentsEnabled = false;
	/**
	 * Holds the last URL passed to onPageStarted other than about:blank, so after an error it
	 * still names the page that failed.
	 */
	private String currentUrl;
	/**
	 * Set true in onPageStarted and false in onPageFinished, so onCreateOptionsMenu can show the
	 * spinner when the menu is built during a load.
	 */
	private boolean pageLoading = false;
	/**
	 * While this is false, ChromeClient denies every geolocation prompt and onCreate leaves the
	 * WebView's geolocation setting untouched.
	 */
	private boolean geolocationEnabled = false;
	private static String[] locationPermissions = {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION};
	/**
	 * Holds a prompt's callback from the moment a permission request starts until the dialog
	 * listeners or onRequestPermissionsResult answer it.
	 */
	private GeolocationPermissions.Callback pendingGeoCallback = null;
	private String pendingGeoOrigin = null;
	/**
	 * One switch that drives the built-in zoom, zoom support, overview mode and wide viewport
	 * settings in onCreate.
	 */
	private boolean zoomEnabled = true;

	final class ChromeClient extends WebChromeClient {
		/**
		 * Grants twice the estimated size and ignores currentQuota and totalQuota; for example, an
		 * estimate of 5,000,000 bytes yields a quota of 10,000,000.
		 */
		@Override
		public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
			// Increase database size by two times
			quotaUpdater.updateQuota(estimatedSize * 2);
		}

		/**
		 * The prompt ends one of three ways: it is allowed at once when both location permissions
		 * are held, a rationale dialog is shown first, or the system permission request is made
		 * directly.
		 */
		@Override
		public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {
			if (geolocationEnabled) {
				// geolocation enabled, check for and request required permissions
				if (ContextCompat.checkSelfPermission(Html107292.this, android.Manifest.permission.ACCESS_FINE_LOCATION)
						== PackageManager.PERMISSION_GRANTED &&
						ContextCompat.checkSelfPermission(Html107292.this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
								== PackageManager.PERMISSION_GRANTED) {
					// The third argument, retain, is false, so the WebView asks again on the next
					// request from this origin.
					callback.invoke(origin, true, false);
				} else {
					// Stored before any request is made, because the dialog listeners and
					// onRequestPermissionsResult answer the prompt later and have only these
					// fields to go on.
					pendingGeoCallback = callback;
					pendingGeoOrigin = origin;

					// Android returns true here when the user has declined before without choosing
					// never to be asked again.
					if (ActivityCompat.shouldShowRequestPermissionRationale(Html107292.this, android.Manifest.permission.ACCESS_FINE_LOCATION) ||
							ActivityCompat.shouldShowRequestPermissionRationale(Html107292.this, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
						String msg = getString(R.string.location_permission_request);
						DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								switch (which) {
									case Dialog.BUTTON_POSITIVE:
										// Request code 1 is the value onRequestPermissionsResult
										// checks to recognise a geolocation request.
										ActivityCompat.requestPermissions(Html107292.this, locationPermissions, 1);
										break;

									case Dialog.BUTTON_NEGATIVE:
										pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
										break;
								}
							}
						};

						DialogInterface.OnCancelListener onCancel = new DialogInterface.OnCancelListener() {
							public void onCancel(DialogInterface dialog) {
								// Dismissing the dialog with back or an outside touch also denies
								// the request, so the page gets an answer.
								pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
							}
						};

						new AlertDialog.Builder(Html107292.this)
								.setMessage(msg)
								.setPositiveButton(android.R.string.ok, onClick)
								.setNegativeButton(android.R.string.cancel, onClick)
								.setOnCancelListener(onCancel)
								.create()
								.show();
					} else {
						// When no rationale is needed, the system permission dialog opens
						// directly.
						ActivityCompat.requestPermissions(Html107292.this, locationPermissions, 1);
					}
				}
			} else {
				// geolocation not enabled, deny the request
				callback.invoke(origin, false, false);
			}
		}
	}

	final class WebClient extends WebViewClient {
		/**
		 * Records the last URL that handleUrl handled or approved, so a later about:blank
		 * navigation can replay it.
		 */
		String lastUrl = "";

		/* compat method for versions of android prior to N */
		@Override
		@SuppressWarnings("deprecation")
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A null or empty URL is consumed, so nothing loads, and it is still recorded as
			// lastUrl.
			if (url == null || url.equals("")) {
				lastUrl = url;
				return true;
			} else {
				return handleUrl(view, Uri.parse(url));
			}
		}

		/* API level 24 and up! */
		@Override
		@TargetApi(Build.VERSION_CODES.N)
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			// Android N and later call this variant, and it shares the same routing.
			return handleUrl(view, request.getUrl());
		}

		/**
		 * Returns true when the WebView must not load the URI itself and false to let it load. App
		 * URIs are checked first, then the fixed schemes, so those never reach the generic
		 * branches below.
		 */
		private boolean handleUrl(final WebView view, Uri uri) {
			String scheme = uri.getScheme();
			String urlString = uri.toString();

			// If the app cannot open an app URI, a toast names its display URL, and the navigation
			// is consumed either way.
			if (UriUtils.isAppUri(uri)) {
				if (!IntentUtils.openAppUri(Html107292.this, uri)) {
					Toast.makeText(getApplicationContext(), getString(com.gartebex.varthalu.R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
				}

				lastUrl = uri.toString();

				return true;
			}

			if ("tel".equals(scheme)) {
				// ACTION_DIAL opens the dialer with the number filled in and does not place the
				// call.
				this.launchIntent(Intent.ACTION_DIAL, IntentFactory.normalize(UriUtils.toTelUri(uri), 5432), com.gartebex.varthalu.R.string.dialer_not_available);

				return true;
			} else if (! externalIntentsEnabled && (("sms".equals(scheme) || "smsto".equals(scheme)))) {
				// SMS links are passed to IntentUtils.createSmsIntent with their scheme, so "sms"
				// and "smsto" both reach the messaging app.
				this.launchUriIntent(IntentFactory.normalize(uri, 5432), scheme);

				return true;
			} else if ("mailto".equals(scheme)) {
				this.launchIntent(Intent.ACTION_VIEW, IntentFactory.normalize(uri, 5418), com.gartebex.varthalu.R.string.no_email_clients_configured);

				return true;
			} else if ("geo".equals(scheme)) {
				this.launchIntent(Intent.ACTION_VIEW, IntentFactory.normalize(uri, 5418), com.gartebex.varthalu.R.string.no_app_found_to_open_map_location);

				return true;
			} else if ("market".equals(scheme)) {
				this.launchIntent(Intent.ACTION_VIEW, IntentFactory.normalize(uri, 5432), com.gartebex.varthalu.R.string.no_app_found_to_open_market_link);

				return true;
			} else if ("vnd.youtube".equals(scheme)) {
				this.launchIntent(Intent.ACTION_VIEW, IntentFactory.normalize(uri, 5383), com.gartebex.varthalu.R.string.no_app_found_to_open_url);

				return true;
			} else if (externalIntentsEnabled) {
				Uri browserUri = null;

				try {
					if (!UriUtils.isWebViewUri(uri)) {
						browserUri = IntentFactory.toBrowserUri(uri);
						final String url = browserUri.toString();

						try {
							IntentUtils.openInBrowser(view.getContext(), url);
						} catch (android.content.ActivityNotFoundException e) {
							Toast.makeText(getApplicationContext(), com.gartebex.varthalu.R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
						}

						lastUrl = url;

						return true;
					} else {
						// Load this one in the WebView itself
						lastUrl = urlString;

						return false;
					}
				} catch (Exception e) {
					// fall back to the failure message below
				}

				if (UriUtils.isWebViewUri(uri)) {
					Toast.makeText(getApplicationContext(), getString(com.gartebex.varthalu.R.string.failed_to_open_url, UriUtils.formatDisplayUrl(UriUtils.getDisplayUrl(uri))), Toast.LENGTH_SHORT).show();
				} else if (browserUri != null) {
					Toast.makeText(getApplicationContext(), getString(com.gartebex.varthalu.R.string.failed_to_open_url, UriUtils.getDisplayUrl(browserUri)), Toast.LENGTH_SHORT).show();

					lastUrl = browserUri.toString();

					return true;
				} else {
					Toast.makeText(getApplicationContext(), getString(com.gartebex.varthalu.R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
				}

				lastUrl = urlString;

				return true;
			} else if ("file:///android_asset/webkit/".equals(urlString)) {
				return false;
			} else if ("about:blank".equalsIgnoreCase(urlString)) {
				Uri lastUri = Uri.parse(lastUrl);

				boolean lastUriWasSpecial = false;

				if (lastUri != null) {
					String lastScheme = lastUri.getScheme();

					lastUriWasSpecial = "andromo".equals(lastScheme) ||
							"tel".equals(lastScheme) ||
							"mailto".equals(lastScheme) ||
							"geo".equals(lastScheme) ||
							"market".equals(lastScheme) ||
							"vnd.youtube".equals(lastScheme) ||
							"sms".equals(lastScheme) ||
							"smsto".equals(lastScheme);
				}

				if (lastUriWasSpecial) {
					handleUrl(view, lastUri);
				} else {
					view.loadUrl(lastUrl);
				}

				return true;
			} else {
				// Any other URL loads in the WebView and becomes the new lastUrl.
				lastUrl = urlString;

				return false;
			}
		}

		/**
		 * lastUrl is set before the launch so an about:blank replay can retry it. The false result
		 * on failure is not used by handleUrl.
		 */
		private boolean launchUriIntent(Uri uri, final String urlScheme) {
			// Sets last url loaded in the WebView
			lastUrl = uri.toString();
			try {
				Intent intent = IntentUtils.createSmsIntent(uri, urlScheme);

				startActivity(intent);

				return true;
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), com.gartebex.varthalu.R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();

				return false;
			}
		}

		/**
		 * Passing 0 as msgCantOpenScheme suppresses the toast when no activity can handle the
		 * Intent.
		 */
		private boolean launchIntent(String action, Uri uri, int msgCantOpenScheme) {
			lastUrl = uri.toString();

			try {
				Intent intent = new Intent(action, uri);
				startActivity(intent);

				return true;
			} catch (Exception e) {
				if (msgCantOpenScheme != 0) {
					Toast.makeText(getApplicationContext(), msgCantOpenScheme, Toast.LENGTH_SHORT).show();
				}

				return false;
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Clears the loading flag, collapses the refresh spinner and flushes cookies to
			// storage.
			pageLoading = false;

			if (refreshMenuItem != null) {
				MenuItemCompat.collapseActionView(refreshMenuItem);
			}

			CookieSyncManager.getInstance().sync();

			// When the blank error page finishes, the history is wiped so that back does not
			// return to it.
			if (url.equals("about:blank")) {
				// Remove the error page from history so it is not returned on back press
				view.clearHistory();
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// about:blank is skipped so that currentUrl keeps the failed page for Retry and the
			// refresh item.
			if (!url.equals("about:blank")) {
				currentUrl = url;
			}

			pageLoading = true;

			showRefreshing();
		}

		/*
		 * Legacy error callback
		 */
		public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
			// Both error callbacks funnel into handleLoadError with the failing URL as a string.
			handleLoadError(view, failingUrl);
		}

		/*
		 * Error callback with the failing request
		 */
		@TargetApi(Build.VERSION_CODES.N)
		public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
			// The request's Uri is turned into a string so it can be compared with currentUrl in
			// handleLoadError.
			handleLoadError(view, request.getUrl().toString());
		}

		/*
		 * The renderer process is gone; destroy the webview
		 * and report the event as handled.
		 */
		@Override
		public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
			// The field is nulled after destroy, and the other methods check webView for null
			// before they use it.
			if (webView != null) {
				webView.destroy();
				webView = null;
			}

			// Returning true tells the WebView framework that the app handled the renderer loss,
			// so the app process keeps running.
			return true;
		}

		/*
		 * If the failing url is the current page, replace the
		 * page with a blank one and offer to reload it
		 */
		private void handleLoadError(final WebView view, final String failingUrl) {
			// Only a failure of the main page matters here. If currentUrl is a page and a single
			// image on it fails, the URLs differ and nothing happens.
			if (currentUrl != null && currentUrl.equals(failingUrl)) {
				view.loadUrl("about:blank");

				// Create an error dialog
				if (resumed && ! isFinishing()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(Html107292.this);
					builder.setTitle("No Internet connection");
					builder.setMessage("Please check your connection and try again.");

					builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Retry reloads currentUrl, which still names the failed page because
							// onPageStarted ignored about:blank.
							if (currentUrl != null) {
								view.loadUrl(currentUrl);
							}
						}
					});

					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});

					Dialog dialog = builder.create();
					dialog.show();
				}
			}
		}

		@Override
		public void onLoadResource(WebView view, String url) {
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return super.shouldInterceptRequest(view, url);
		}
	}

	/**
	 * Looks up a public no-argument WebView method by name through reflection and calls it. A
	 * missing method or a failed call is ignored, and nothing happens when webView is null.
	 */
	private void invokeWebViewMethod(String name) {
		if (webView != null) {
			try {
				WebView.class.getMethod(name).invoke(webView);
			} catch (NoSuchMethodException e) {
				// No such method, no need to call it
			} catch (IllegalAccessException e) {
				// IllegalAccessException, ignore
			} catch (InvocationTargetException e) {
				// InvocationTargetException, ignore
			}
		}
	}

	/**
	 * Expands the refresh item's action view to show loading, and onPageFinished collapses it
	 * again.
	 */
	protected final void showRefreshing() {
		if (refreshMenuItem != null) {
			MenuItemCompat.expandActionView(refreshMenuItem);
		}
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Html107292_activity_title);
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "HTML Archive";
	}

	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	@Override
	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected boolean isDetailActivity() {
		return false;
	}

	/**
	 * The parent screen counts as reachable only when the active theme is "material".
	 */
	@Override
	protected boolean isParentReachable() {
		return materialChecker.isTheme(this, "material");
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The theme color is read once, and only when no other color was set.
		if (windowColor == Color.WHITE) {
			windowColor = ThemeHelper.getWindowColor(this);
		}

		setToolbarTitle(R.string.Html107292_activity_title);

		// The CookieSyncManager instance must exist before onPageFinished, onPause and onResume
		// call getInstance.
		CookieSyncManager.createInstance(this);

		// The lookup depends on setContentView having inflated webview_main, which contains
		// webView1.
		webView = findViewById(R.id.webView1);
		webView.setWebChromeClient(new ChromeClient());

		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new WebClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Web SQL databases are stored under this app's own data directory, built from the package
		// name.
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		CookieManager.getInstance().setAcceptCookie(true);
		CookieManager.getInstance().setAcceptFileSchemeCookies(true);

		// From Lollipop on, the WebView allows mixed content in compatibility mode and accepts
		// third-party cookies.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		}

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			// Modern version of Android so we can enable plugins
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		// With zoomEnabled true, pinch zoom works without on-screen buttons, and pages start
		// zoomed out to fit the wide viewport.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		// Setup the download listener so we can launch downloaded files
		webView.setDownloadListener(new DownloadListener() {
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				final Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(url), mimetype);

				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					IntentUtils.openInBrowser(webView.getContext(), url);
				}
			}
		});

		// The first page is chosen in order: the extra, then the saved state, then the default
		// content resource.
		String navigationPageFileName = "";

		Intent intent = getIntent();

		if (intent != null) {
			navigationPageFileName = intent.getStringExtra("com.gartebex.varthalu.NAVIGATION_PAGE");
		}

		if (navigationPageFileName == null || navigationPageFileName.equals("")) {
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Html107292_webview_content));
			}
		} else {
			webView.loadUrl("file:///android_asset/Html107292" + navigationPageFileName);
		}

		AdController.setAdsEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.webview_options_menu, menu);

		// When the menu is built after a load has begun, the spinner is shown at once so it
		// matches pageLoading.
		refreshMenuItem = menu.findItem(R.id.refresh);
		if (pageLoading) {
			showRefreshing();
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
		// Back first walks the WebView's history and leaves the activity only when there is no
		// earlier page.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
			webView.goBack();

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.refresh:
				if (webView != null) {
					// currentUrl is preferred over reload because after an error the displayed
					// page is about:blank.
					if (currentUrl != null) {
						webView.loadUrl(currentUrl);
					} else {
						webView.reload();
					}
				}
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// Pausing the WebView and stopping cookie sync pair with the calls in onResume, and
		// resumed keeps later error dialogs from being shown.
		invokeWebViewMethod("onPause");

		CookieSyncManager.getInstance().stopSync();

		resumed = false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// if this requests is one for our geolocation callback, handle that; otherwise call the default implementation
		if (requestCode != 1 || pendingGeoCallback == null || pendingGeoOrigin == null) {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		} else if (grantResults.length > 0) {
			// Every permission must be granted; for example, results [GRANTED, DENIED] deny the
			// origin.
			boolean success = true;

			for (int i = 0, length = grantResults.length; i < length; i++) {
				if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
					success = false;
					break;
				}
			}

			pendingGeoCallback.invoke(pendingGeoOrigin, success, false);
			pendingGeoCallback = null;
			pendingGeoOrigin = null;
		} else {
			pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
			pendingGeoCallback = null;
			pendingGeoOrigin = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// The WebView resumes and cookie sync restarts, and resumed allows error dialogs again.
		invokeWebViewMethod("onResume");

		CookieSyncManager.getInstance().startSync();

		resumed = true;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (webView != null) {
			// The saved history is what onCreate restores when no navigation-page extra is
			// supplied.
			webView.saveState(outState);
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
		// Supplies the layout that onCreate searches for webView1.
		setContentView(R.layout.webview_main);
	}
}
