package com.qualeto.games.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdRequest;

/**
 * Built-in ad unit ids (the ad service's test units) and helpers shared by the ad code.
 */
public class ClsCommon {
	public static final String ADV_BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
	public static final String ADV_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";

	public static AdRequest GetAdRequest() {
		return new AdRequest.Builder().build();
	}

	/**
	 * True when there is an active network and it is connected.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
