// Stand-in for StartApp's StartAppAd: keeps, in order, what was asked of it; no ad is
// fetched or shown.
package com.startapp.android.publish;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class StartAppAd {
	private final List<String> mAsked = new ArrayList<>();

	public StartAppAd(Context pContext) {
	}

	public static void init(Context pContext, String pDeveloperId, String pAppId) {
	}

	public void onBackPressed() {
		mAsked.add("onBackPressed");
	}

	public void loadAd() {
		mAsked.add("loadAd");
	}

	public void onPause() {
		mAsked.add("onPause");
	}

	public void onResume() {
		mAsked.add("onResume");
	}

	public List<String> getAsked() {
		return mAsked;
	}
}
