// Stand-in for the ads library's AdListener, which no registry reachable here serves.
package com.google.android.gms.ads;

/**
 * Receives ad events; every callback does nothing unless overridden.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}

	public void onAdLeftApplication() {
	}
}
