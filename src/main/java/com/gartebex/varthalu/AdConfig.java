package com.gartebex.varthalu;

public final class AdConfig {
	private AdConfig() {
	}

	public static final class Defaults {
		/** The ad slot of the screens' ad container. */
		public static int adSlot = 0;

		private Defaults() {
		}
	}
}
