package com.gartebex.varthalu;

/** The audio player's states, as its broadcasts name them. */
public final class AudioService {
	private AudioService() {
	}

	/**
	 * The constant names are the values the broadcasts carry, so renaming one changes them.
	 */
	public enum PlaybackState {
		Stopped,
		Playing,
		Paused
	}
}
