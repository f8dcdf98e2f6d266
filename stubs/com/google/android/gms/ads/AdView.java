// Stand-in for Google's banner view (the ads SDK is not served here): no network, an ad loads at
// once and shows as a grey strip of the banner's height.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

public class AdView extends View {
	public AdRequest loaded;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (size.heightDp * getResources().getDisplayMetrics().density)));
	}

	public void setAdUnitId(String id) {
	}

	public void loadAd(AdRequest request) {
		loaded = request;
		setBackgroundColor(Color.LTGRAY);
	}
}
