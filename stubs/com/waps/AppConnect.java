/*
 * Stand-in for the offer-wall ad SDK (com.waps). Not the SDK: it shows no offers and holds no
 * points, so every points request answers getUpdatePointsFailed.
 */
package com.waps;

import android.content.Context;

public class AppConnect {
	private static AppConnect instance;

	public static synchronized AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public void showOffers(Context context) {
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePointsFailed("no offer-wall service here");
	}

	@Override
	public void finalize() {
		instance = null;
	}
}
