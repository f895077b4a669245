/*
 * Captures the default locale's language and country at construction and, when check is called,
 * sets one of three flags from them. The flags stay false until check runs, and the setters can
 * override them afterwards.
 */
package com.example.BOBO.utils;

import android.content.Context;

import java.util.Locale;

public class GetLanguage {
	public static final String LANGUAGE = "language";
	public static final String COUNTRY = "country";
	private Locale locale;
	private boolean isCN;
	private boolean isEN;
	private boolean isTW;
	private String language;
	private String country;

	public GetLanguage(Context mContext) {
		this.locale = Locale.getDefault();
		this.language = locale.getLanguage();
		this.country = locale.getCountry();
	}

	/**
	 * check only ever sets a flag to true, so calling it again never clears one.
	 */
	public void check() {
		if (language.equalsIgnoreCase("")) {
			if (country.equalsIgnoreCase("")) {
				isCN = true;
			} else {
				isTW = true;
			}
		} else {
			isEN = true;
		}
	}

	public boolean isCN() {
		return isCN;
	}

	public boolean isEN() {
		return isEN;
	}

	public boolean isTW() {
		return isTW;
	}

	public void setCN(boolean isCN) {
		this.isCN = isCN;
	}

	public void setEN(boolean isEN) {
		this.isEN = isEN;
	}

	public void setTW(boolean isTW) {
		this.isTW = isTW;
	}

}
