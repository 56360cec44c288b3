package com.gartebex.varthalu;

import android.net.Uri;

public final class UriUtils {
	/** The scheme of links into this app's screens. */
	static final String APP_SCHEME = "andromo";

	private UriUtils() {
	}

	/** Whether the link opens a screen of this app. */
	public static boolean isAppUri(Uri uri) {
		// Case-sensitive, so only the exact lower-case scheme counts.
		return APP_SCHEME.equals(uri.getScheme());
	}

	/** The link as a message shows it to a person. */
	public static String getDisplayUrl(Uri uri) {
		return uri.toString();
	}

	/** The text of a link, decoded for reading. */
	public static String formatDisplayUrl(String url) {
		return Uri.decode(url);
	}

	/** The tel: URI of the number that the link names, as the dialer takes it. */
	public static Uri toTelUri(Uri uri) {
		return Uri.fromParts("tel", stripSlashes(uri.getSchemeSpecificPart()), null);
	}

	/** Whether the WebView shows the link itself: web pages and the app's files. */
	public static boolean isWebViewUri(Uri uri) {
		String scheme = uri.getScheme();
		// Case-insensitive, unlike isAppUri.
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) || "file".equalsIgnoreCase(scheme);
	}

	/** The part after "scheme:", without the "//" that some links put before a number. */
	static String stripSlashes(String schemeSpecificPart) {
		// Removes one leading "//" only, so ////x gives //x.
		return schemeSpecificPart.startsWith("//") ? schemeSpecificPart.substring(2) : schemeSpecificPart;
	}
}
