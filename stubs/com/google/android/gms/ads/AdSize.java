// Stand-in for Google's ad sizes (the ads SDK is not served here).
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(50);
	final int heightDp;

	AdSize(int heightDp) {
		this.heightDp = heightDp;
	}
}
