// Stand-in for play-services-ads' InterstitialAd: keeps its unit id and the loads and
// shows asked of it; as no ad is fetched, none is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String mAdUnitId;
	private int mLoadCount, mShowCount;

	public InterstitialAd(Context pContext) {
	}

	public void setAdUnitId(String pAdUnitId) {
		mAdUnitId = pAdUnitId;
	}

	public String getAdUnitId() {
		return mAdUnitId;
	}

	public boolean isLoaded() {
		return false;
	}

	public void loadAd(AdRequest pAdRequest) {
		mLoadCount++;
	}

	public int getLoadCount() {
		return mLoadCount;
	}

	public void show() {
		mShowCount++;
	}

	public int getShowCount() {
		return mShowCount;
	}
}
