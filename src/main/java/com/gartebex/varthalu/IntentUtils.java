package com.gartebex.varthalu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class IntentUtils {
	static final String NAVIGATION_PAGE = "com.gartebex.varthalu.NAVIGATION_PAGE";
	static final String GOOGLE_PLAY = "google", AMAZON = "amazon", ALTERNATE = "alternate";

	/** The store that the app is built for. */
	static String store = GOOGLE_PLAY;

	private IntentUtils() {
	}

	/**
	 * Opens the screen that an app link names, e.g. andromo://Html107293/page2.html opens Html107293
	 * on /page2.html. False when the app has no such screen.
	 */
	public static boolean openAppUri(Activity activity, Uri uri) {
		// A link like andromo:page has no host and so names no screen.
		if (uri.getHost() == null) {
			return false;
		}
		// The host must be the simple class name inside the app's own package, e.g.
		// com.gartebex.varthalu.Html107293.
		Intent intent = new Intent().setClassName(activity, activity.getPackageName() + "." + uri.getHost());
		// This check keeps startActivity from throwing for a host that names no declared screen.
		if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
			return false;
		}
		// The path goes in as it stands, leading slash included, e.g. /page2.html.
		if (uri.getPath() != null && !uri.getPath().isEmpty()) {
			intent.putExtra(NAVIGATION_PAGE, uri.getPath());
		}
		activity.startActivity(intent);
		return true;
	}

	/** Views the URL; an ActivityNotFoundException reaches the caller. */
	public static void openInBrowser(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Outside an Activity, startActivity needs a new task.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/** Views the app URI, or the web URL when no app takes the first. */
	public static void openWithFallback(Context context, String appUri, String webUrl) {
		try {
			// Only a missing app falls back. An ActivityNotFoundException for the web URL reaches
			// the caller.
			openInBrowser(context, appUri);
		} catch (ActivityNotFoundException e) {
			openInBrowser(context, webUrl);
		}
	}

	/** The intent that texts the number of an sms: or smsto: link, with the link's body if it has one. */
	public static Intent createSmsIntent(Uri uri, String scheme) {
		// Splits only at the first "?", so the body may contain more of them. For example,
		// sms:12345?body=hi gives the number 12345 and the body hi.
		String[] parts = uri.getSchemeSpecificPart().split("\\?", 2);
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(scheme, UriUtils.stripSlashes(parts[0]), null));
		// The leading "?" makes Uri.parse read the rest as a query, which getQueryParameter then
		// decodes.
		String body = parts.length > 1 ? Uri.parse("?" + parts[1]).getQueryParameter("body") : null;
		if (body != null) {
			intent.putExtra("sms_body", body);
		}
		return intent;
	}

	public static boolean isAmazonStore() {
		return AMAZON.equals(store);
	}

	public static boolean isAlternateStore() {
		return ALTERNATE.equals(store);
	}

	/** The ASIN that a store sublink names in its asin parameter, e.g. details?asin=B00EXAMPLE; "" when none. */
	public static String getAmazonAsin(String sublink) {
		String asin = Uri.parse("market://" + sublink).getQueryParameter("asin");
		return asin != null ? asin : "";
	}

	/** The alternate store's page of the app that a details?id=... sublink names; null for any other. */
	public static String getAlternateStoreUrl(Context context, String sublink) {
		Uri link = Uri.parse("market://" + sublink);
		String packageName = link.getQueryParameter("id");
		// Only details links with a non-empty id give a page; details?id=com.example.app is one.
		if (!"details".equals(link.getHost()) || packageName == null || packageName.isEmpty()) {
			return null;
		}
		// The package name is encoded so that a character like "&" cannot add query parameters.
		return "https://a.app.qq.com/o/simple.jsp?pkgname=" + Uri.encode(packageName);
	}
}
