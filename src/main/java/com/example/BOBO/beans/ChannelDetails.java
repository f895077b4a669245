/*
 * Serializable record of one match in a channel, built from twelve strings, with getters that turn
 * the time and detail strings into epoch milliseconds and the status string into a number.
 */
package com.example.BOBO.beans;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 *功能作用：频道中的一场赛事
 */
public class ChannelDetails implements Serializable {
	private static final long serialVersionUID = 1L;
	private String channelID, matchID, team, time, name, detail, quality, url, status, getTime, score, channel;
	/**
	 * Set when the object is constructed; deserialization restores the stored value instead of
	 * rerunning this initializer, so it keeps the original load time.
	 */
	private long loadTimer = System.currentTimeMillis();// 数据加载时间

	public ChannelDetails(String channelID, String matchID, String team, String time, String name, String detail,
			String quality, String url, String status, String getTime, String score, String channel) {
		this.channelID = channelID;
		this.matchID = matchID;
		this.team = team;
		this.time = time;
		this.name = name;
		this.detail = detail;
		this.quality = quality;
		this.url = url;
		this.status = status;
		this.getTime = getTime;
		this.score = score;
		this.channel = channel;
	}

	/**
	 * 把"yyyy-MM-dd HH:mm"转为毫秒，无法解析时为0
	 */
	private static long toMillis(String date) {
		try {
			// Parsed in the device's default time zone; text whose start doesn't match the pattern
			// gives 0.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}

	public long getLoadTimer() {
		return loadTimer;
	}

	public long getStartTimer() {
		return toMillis(time);
	}

	public long getStopTimer() {
		// The stop time is read from the detail field with the same pattern.
		return toMillis(detail);
	}

	/**
	 * 赛事状态：0未开始，1直播中，2已结束
	 */
	public int getCurrentStatus() {
		// Integer.parseInt throws NumberFormatException when status is null or not a whole number.
		return Integer.parseInt(status);
	}

	public String getTeam() {
		return team;
	}

	public String getTime() {
		return time;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public String getScore() {
		return score;
	}
}
