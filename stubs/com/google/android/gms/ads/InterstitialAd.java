// Stand-in for the ads library's InterstitialAd, which no registry reachable here serves. It has
// nothing to show: show() reports the ad closed at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		if (adListener != null)
			adListener.onAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * A shown ad is used up, so the ad is no longer loaded once it closes.
	 */
	public void show() {
		loaded = false;
		if (adListener != null)
			adListener.onAdClosed();
	}
}
