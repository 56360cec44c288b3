package com.gartebex.varthalu;

/**
 * The app's ad settings. No ad network is part of this build, so they only keep their values.
 */
public final class AdController {
	static boolean adsEnabled;
	static boolean interstitialShowing;

	/**
	 * Holds only static state, so the private constructor keeps it from being instantiated.
	 */
	private AdController() {
	}

	public static void setAdsEnabled(boolean enabled) {
		adsEnabled = enabled;
	}

	/** No interstitial is showing any more. */
	public static void onInterstitialFinished() {
		interstitialShowing = false;
	}
}
