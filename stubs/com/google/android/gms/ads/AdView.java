// Stand-in for the ads library's banner view, which no registry reachable here serves. It shows
// no ad: it is an empty strip at the bottom whose click is reported as an ad click that leaves the
// app.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private static final int BANNER_HEIGHT_DP = 50;
	private String adUnitId;
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (adListener != null)
					adListener.onAdLeftApplication();
			}
		});
	}

	/**
	 * The stand-in's only size is the smart banner, which onMeasure gives: nothing to keep.
	 */
	public void setAdSize(AdSize adSize) {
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
		if (adListener != null)
			adListener.onAdLoaded();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
				(int) (BANNER_HEIGHT_DP * getResources().getDisplayMetrics().density));
	}
}
