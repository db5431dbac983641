/*
 * Stand-in for the banner ad SDK (com.lanrivex.adscast.banner): keeps the app id and key it is
 * given and contacts no ad server.
 */
package com.lanrivex.adscast.banner;

public class AdkManager {
	static long appId;
	static String appKey;

	public static void initialParam(long id, String key) {
		appId = id;
		appKey = key;
	}
}
