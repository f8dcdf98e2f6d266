// Stand-in for Google's full-screen ad (the ads SDK is not served here): no network, an ad loads
// at once, and show() counts the shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public AdRequest loaded;
	public int shows;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String id) {
	}

	public void loadAd(AdRequest request) {
		loaded = request;
	}

	public boolean isLoaded() {
		return loaded != null;
	}

	public void show() {
		shows++;
	}
}
