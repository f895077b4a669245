/*
 * Serializable channel entry holding a title, a channel id and a total kept as a String, with a
 * no-argument constructor and setters so fields can be filled one at a time.
 */
package com.example.BOBO.beans;

import java.io.Serializable;

/**
 *功能作用：频道
 */
public class Channels implements Serializable {
	private static final long serialVersionUID = 1L;
	private String total;
	private String title;
	private String channelID;

	public Channels() {
	}

	public Channels(String total, String title, String channelID) {
		this.total = total;
		this.title = title;
		this.channelID = channelID;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getChannelID() {
		return channelID;
	}

	public void setChannelID(String channelID) {
		this.channelID = channelID;
	}
}
