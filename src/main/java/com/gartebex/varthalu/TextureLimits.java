package com.gartebex.varthalu;

/** The largest bitmap size that a hardware canvas accepts, as MaxTextureSizeLinearLayout read it. */
public final class TextureLimits {
	/**
	 * Both are 0 until set, so read before that they give no limit.
	 */
	public static int maxWidth;
	public static int maxHeight;

	private TextureLimits() {
	}
}
