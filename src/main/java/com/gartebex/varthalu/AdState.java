package com.gartebex.varthalu;

/** When an interstitial runs the action that it was shown for. */
public final class AdState {
	/**
	 * Callers compare these plain int codes, so their values must stay as they are.
	 */
	public static final int RUN_BEFORE_SHOW = 0;
	public static final int RUN_ON_SHOW = 1;
	public static final int RUN_ON_CLOSE = 2;
	public static final int RUN_ON_DISMISS = 3;

	private AdState() {
	}
}
