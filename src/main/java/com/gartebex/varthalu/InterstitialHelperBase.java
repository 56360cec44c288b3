/*
 * Base for interstitial ad helpers that run a caller's action around an ad. Subclasses supply
 * readiness and an AdState mode. showAd stores the action and, depending on the mode, runs it
 * before the ad, on show, at once when no ad is ready, or later from onAdClosed or onAdDismissed;
 * each path calls AdController.onInterstitialFinished. Static fields shared by all helpers track
 * an audio receiver and the item captured when playback pauses.
 */
package com.gartebex.varthalu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class InterstitialHelperBase {

	boolean enabled = true;

	static android.support.v4.content.LocalBroadcastManager broadcastManager;
	static AudioServiceReceiver audioReceiver;
	static boolean waitingForAudio = false;
	static AudioItem pendingAudioItem = null;
	static Context appContext = null;
	private Runnable pendingAction;

	/**
	 * Runs the stored action at most once, then clears it.
	 */
	private void runPendingAction() {
		if (pendingAction != null) {
			pendingAction.run();
			pendingAction = null;
		}
	}

	protected abstract boolean canShowAd(Activity context);

	public String getDebugName() {
		return "developer_forgot_about_this_one";
	}

	public static class AudioServiceReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context ctxt, Intent intent) {
			if (intent != null && "".equals(intent.getAction())) {
				AudioService.PlaybackState playbackState = null;
				String playbackStateStr = intent.getStringExtra("");
				playbackState = AudioService.PlaybackState.valueOf(playbackStateStr);
				switch (playbackState) {
				case Paused:
					// Only the first pause after waitingForAudio is set is captured, because the
					// flag is cleared along with it.
					if (waitingForAudio) {
						pendingAudioItem = intent.getParcelableExtra("");
						waitingForAudio = false;
					}
					break;
				default:
					break;
				}
			}
		}
	}

	protected abstract boolean isLoaded();

	protected abstract int getAdState();

	protected abstract boolean isFailed();

	protected abstract boolean isReady();

	protected abstract void loadAd();

	protected final void onAdClosed() {
		// Closing runs the action for both RUN_ON_CLOSE and RUN_ON_DISMISS, while dismissing runs
		// it only for RUN_ON_DISMISS.
		if (this.getAdState() == AdState.RUN_ON_CLOSE || this.getAdState() == AdState.RUN_ON_DISMISS) {
			runPendingAction();
		}
		AdController.onInterstitialFinished();
	}

	protected final void onAdDismissed() {
		if (this.getAdState() == AdState.RUN_ON_DISMISS) {
			runPendingAction();
		}
		AdController.onInterstitialFinished();
	}

	/**
	 * RUN_BEFORE_SHOW runs the action first and skips the second check. RUN_ON_SHOW runs it here
	 * whatever isReady says. Any other mode runs it here only when isReady is false, and otherwise
	 * waits for close or dismiss. The result is isReady.
	 */
	public final boolean showAd(final Runnable runnable) {
		this.pendingAction = runnable;
		if (this.getAdState() == AdState.RUN_BEFORE_SHOW) {
			runPendingAction();
			AdController.onInterstitialFinished();
		}
		boolean ad_shown = this.isReady();
		if ((!ad_shown && this.getAdState() != AdState.RUN_BEFORE_SHOW) || this.getAdState() == AdState.RUN_ON_SHOW) {
			runPendingAction();
			AdController.onInterstitialFinished();
		}
		return ad_shown;
	}

}
