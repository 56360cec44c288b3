/*
 * Checks when interstitial helpers run a caller's action and how the audio receiver ends a wait.
 * readyAd reuses NoAdInterstitialHelper with isReady forced true, so a ready ad is the only
 * difference. The runs counter grows across every helper in a test, so each assertion checks a
 * running total. Static fields of AdController and InterstitialHelperBase are set directly and not
 * reset.
 */
package com.gartebex.varthalu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialHelperTest {
	private int runs;
	private final Runnable action = () -> runs++;

	/** An ad network's interstitial with an ad ready. */
	private static InterstitialHelperBase readyAd(final int adState) {
		return new NoAdInterstitialHelper(adState) {
			@Override
			protected boolean isReady() {
				return true;
			}
		};
	}

	@Test
	public void withNoAdTheActionRunsAtOnce() {
		InterstitialHelperBase helper = new NoAdInterstitialHelper(AdState.RUN_ON_CLOSE);
		helper.loadAd();
		// Set beforehand so the test shows that a failed show clears the flag.
		AdController.interstitialShowing = true;

		assertFalse(helper.showAd(action));
		assertEquals(1, runs);
		assertTrue(helper.isFailed());
		assertFalse(AdController.interstitialShowing);
		// A late close callback does not run the action a second time.
		helper.onAdClosed();
		assertEquals(1, runs);
	}

	@Test
	public void readyAdRunsTheActionOnItsCallbackOnce() {
		InterstitialHelperBase onClose = readyAd(AdState.RUN_ON_CLOSE);
		assertTrue(onClose.showAd(action));
		// Under RUN_ON_CLOSE a dismiss runs nothing, and only the first of two closes runs the
		// action.
		onClose.onAdDismissed();
		assertEquals(0, runs);
		onClose.onAdClosed();
		onClose.onAdClosed();
		assertEquals(1, runs);

		InterstitialHelperBase onDismiss = readyAd(AdState.RUN_ON_DISMISS);
		onDismiss.showAd(action);
		// Under RUN_ON_DISMISS showAd itself runs nothing, and dismiss then close add one run,
		// taking the total from 1 to 2.
		assertEquals(1, runs);
		onDismiss.onAdDismissed();
		onDismiss.onAdClosed();
		assertEquals(2, runs);

		readyAd(AdState.RUN_BEFORE_SHOW).showAd(action);
		readyAd(AdState.RUN_ON_SHOW).showAd(action);
		// Both these modes run the action inside showAd, taking the total from 2 to 4.
		assertEquals(4, runs);
	}

	@Test
	public void receiverTakesTheFirstPauseWhileOneIsAwaited() {
		InterstitialHelperBase.AudioServiceReceiver receiver = new InterstitialHelperBase.AudioServiceReceiver();
		InterstitialHelperBase.waitingForAudio = true;
		InterstitialHelperBase.pendingAudioItem = new AudioItem("http://example.com/old.mp3");

		receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("other").putExtra("", "Paused"));
		// A pause sent under another action and a Playing state both leave the wait on.
		receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("").putExtra("", "Playing"));
		assertTrue(InterstitialHelperBase.waitingForAudio);

		// The state and the item share the extra name "", so a pause carries no item.
		receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("").putExtra("", "Paused"));
		assertFalse(InterstitialHelperBase.waitingForAudio);
		assertNull(InterstitialHelperBase.pendingAudioItem);

		AudioItem kept = new AudioItem("http://example.com/kept.mp3");
		InterstitialHelperBase.pendingAudioItem = kept;
		// With no wait on, a pause leaves the pending item in place.
		receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("").putExtra("", "Paused"));
		assertEquals(kept, InterstitialHelperBase.pendingAudioItem);
	}
}
