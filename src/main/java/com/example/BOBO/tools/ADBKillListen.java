/*
 * Binds a ServerSocket to local port 36911 and logs it; nothing accepts on the socket or closes
 * it.
 */
package com.example.BOBO.tools;

import android.util.Log;

import java.io.IOException;
import java.net.ServerSocket;

/**
 *功能作用：在本地端口36911上打开一个ServerSocket
 */
public class ADBKillListen {

	/**
	 * 占用端口36911并打印该Socket
	 * */
	public void kill() {
		try {
			ServerSocket sk = new ServerSocket(36911);
			Log.e("", "sockey" + sk);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
