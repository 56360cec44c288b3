/*
 * Stand-in for the ad network's interstitial, which is not part of this build: it loads no ad, so
 * it is never ready and showAd runs the action at once.
 */
package com.gartebex.varthalu;

import android.app.Activity;

public class NoAdInterstitialHelper extends InterstitialHelperBase {
	private final int adState;
	private boolean failed;

	public NoAdInterstitialHelper(int adState) {
		this.adState = adState;
	}

	@Override
	protected boolean canShowAd(Activity context) {
		return false;
	}

	@Override
	protected boolean isLoaded() {
		return false;
	}

	@Override
	protected int getAdState() {
		return adState;
	}

	@Override
	protected boolean isFailed() {
		return failed;
	}

	@Override
	protected boolean isReady() {
		return false;
	}

	@Override
	protected void loadAd() {
		failed = true;
	}
}
