/*
 * Carries the audio player's item URL in a Parcel. writeToParcel writes its one string, and
 * CREATOR reads that string back to rebuild the item.
 */
package com.gartebex.varthalu;

import android.os.Parcel;
import android.os.Parcelable;

/** The item that the audio player plays, as its broadcasts carry it. */
public class AudioItem implements Parcelable {
	public static final Creator<AudioItem> CREATOR = new Creator<AudioItem>() {
		@Override
		public AudioItem createFromParcel(Parcel in) {
			// Reads only the one string that writeToParcel wrote, so any field added has to be
			// written and read in the same order.
			return new AudioItem(in.readString());
		}

		@Override
		public AudioItem[] newArray(int size) {
			return new AudioItem[size];
		}
	};

	private final String url;

	public AudioItem(String url) {
		this.url = url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(url);
	}
}
