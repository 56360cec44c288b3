package com.gartebex.varthalu;

import android.content.Intent;
import android.net.Uri;

import java.net.URISyntaxException;

public final class IntentFactory {
	private IntentFactory() {
	}

	/** The URI as an intent takes it: its scheme in lower case. The int is taken as the callers give it. */
	public static Uri normalize(Uri uri, int code) {
		return uri.normalizeScheme();
	}

	/**
	 * The web page that a browser opens for a link that is not a web link: an intent: link's
	 * browser_fallback_url. Throws when the link has none.
	 */
	public static Uri toBrowserUri(Uri uri) throws URISyntaxException {
		// A malformed intent: link throws URISyntaxException, which reaches the caller.
		String fallback = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME).getStringExtra("browser_fallback_url");
		// A missing fallback throws IllegalArgumentException, so callers have two exception types
		// to catch.
		if (fallback == null) {
			throw new IllegalArgumentException("No web page for " + uri);
		}
		return Uri.parse(fallback);
	}
}
