/*
 * Reports whether the device has an active network that is currently connected;
 * getActiveNetworkInfo returns null when there is none, which counts as not connected.
 */
package com.example.BOBO.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 *功能作用：检查网络是否连接
 */
public class CheckNetStatus {

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
