/*
 * Reports whether the device has a usable network, read once from the system connectivity service
 * at construction.
 */
package com.albenex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionStatu {
	private NetworkInfo networkinfo;

	public ConnectionStatu(Context context) {
		super();
		ConnectivityManager connectivitymanager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// This is a snapshot, so getStatu does not see later network changes; build a new instance
		// to check again.
		networkinfo=connectivitymanager.getActiveNetworkInfo();
	}
	public boolean getStatu(){
		// With no active network this is null, which is reported as false.
		if (null == networkinfo) {
			return false;
		} else {
			return networkinfo.isAvailable();
		}
	}
}
