/*
 * Stand-in for VLC's LibVLC: VLC's engine is a renderer that doesn't run here. It keeps the stream
 * that it is told to play, the surface for the picture and whether it is playing.
 * Only the members that the app calls.
 */
package org.videolan.libvlc;

import android.view.Surface;

public class LibVLC {
	private static LibVLC instance;
	private String mrl;
	private Surface surface;
	private boolean playing;

	public static synchronized LibVLC getInstance() {
		if (instance == null) {
			instance = new LibVLC();
		}
		return instance;
	}

	public void attachSurface(Surface surface) {
		this.surface = surface;
	}

	public void playMRL(String mrl) {
		this.mrl = mrl;
		playing = true;
	}

	public String getMRL() {
		return mrl;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void play() {
		playing = mrl != null;
	}

	public void pause() {
		playing = false;
	}

	public void stop() {
		playing = false;
		mrl = null;
	}
}
