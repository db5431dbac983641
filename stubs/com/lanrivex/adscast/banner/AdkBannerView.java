/*
 * Stand-in for the banner ad SDK (com.lanrivex.adscast.banner): an empty view where the banner
 * would be; it loads and shows no ads.
 */
package com.lanrivex.adscast.banner;

import android.content.Context;
import android.view.View;

public class AdkBannerView extends View {
	public AdkBannerView(Context context) {
		super(context);
	}
}
