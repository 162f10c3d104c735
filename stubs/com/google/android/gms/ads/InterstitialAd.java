// Stand-in for Google's ad SDK: a full page ad, loaded at once, that shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// Reports loaded at once inside loadAd; the real SDK calls back later.
		this.listener.onAdLoaded();
	}

	public void show() {
	}
}
