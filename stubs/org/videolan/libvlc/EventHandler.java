/*
 * Stand-in for VLC's EventHandler: VLC's engine doesn't run here and sends no events, so no
 * handler is ever registered. Only the members that the app calls.
 */
package org.videolan.libvlc;

import android.os.Handler;

public class EventHandler {
	private static EventHandler instance;

	public static synchronized EventHandler getInstance() {
		if (instance == null) {
			instance = new EventHandler();
		}
		return instance;
	}

	public void removeHandler(Handler handler) {
	}
}
