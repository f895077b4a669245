/*
 * Builds the app's dialogs, a language picker and an animated loading dialog, and keeps each shown
 * one in a shared list so that dismissDialog can close them all at once and stop the loading
 * animation. Picking a language changes the resources' locale and saves an integer code to the
 * "language" preferences file. It then relaunches LanuchAct, finishes MainAct.instance, stores the
 * language and country strings through PreferenceUtil and closes the dialogs. The constructor
 * overwrites the static instance, so any newly built Dialogs becomes the one getInstance returns.
 */
package com.example.BOBO.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.BOBO.LanuchAct;
import com.example.BOBO.MainAct;
import com.example.BOBO.R;
import com.example.BOBO.utils.GetLanguage;
import com.example.BOBO.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.Locale;

public class Dialogs {
  
	private static Dialogs instance;
	/**
	 * Holds every dialog opened by the show methods until dismissDialog closes them and empties
	 * the list.
	 */
	private ArrayList<Dialog> dialogs = new ArrayList<Dialog>();
	private static Dialog language;
	private static Dialog loading;
	/**
	 * Set by showLoadingDialog so that dismissDialog can stop the spinner animation.
	 */
	private AnimationDrawable animDrawable;
	public Dialogs() {
		instance = this;
	}
	public static Dialogs getInstance(){
		if(instance == null){
			instance = new Dialogs();
		}
		return instance;
	}
	
	

	/**
	 * CLEAR_TOP plus NEW_TASK lets a non-activity context start LanuchAct. This depends on
	 * MainAct.instance being set, or the finish call throws.
	 */
	private void restart(Context context) {
		Intent i = new Intent(context,LanuchAct.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
		MainAct.instance.finish();
	}
	/**
	 * commit writes synchronously, so the saved code is on disk before restart launches the new
	 * activity.
	 */
	private void updatelanguage(Context context, int languagetype) {
		SharedPreferences.Editor Languageedit = context.getSharedPreferences("language", Context.MODE_PRIVATE)
				.edit();
		Languageedit.putInt("languagetype", languagetype);
		Languageedit.commit();
	}

	
	/**
	 * Null entries are skipped, but the list is still cleared, so a second call does nothing
	 * except stop the animation again.
	 */
	public void dismissDialog() {
		for (int i = 0; i < dialogs.size(); i++) {
			if(dialogs.get(i)!=null)
			dialogs.get(i).dismiss();
		}
		dialogs.clear();
		if (animDrawable!=null) {
			animDrawable.stop();
		}
		
	}
	/**
	 * 选择语言类型
	 * 
	 */

	public void showLanguageDialog(Context context) {
		language = new AlertDialog.Builder(context).create();
		language.show();
		Window window = language.getWindow();
		window.setContentView(R.layout.language_chose);
		TextView tv_language_en = (TextView) window
				.findViewById(R.id.tv_language_en);
		TextView tv_language_cn = (TextView) window
				.findViewById(R.id.tv_language_cn);
		TextView tv_language_tw = (TextView) window
				.findViewById(R.id.tv_language_tw);
		TextView tv_language_close = (TextView) window
				.findViewById(R.id.tv_language_close);
		
		String language =PreferenceUtil.getString(context, "language", "language");
		String country =PreferenceUtil.getString(context, "country", "country");
		// Falls back to the device locale only when the saved language is null. Country is then
		// taken from the same locale.
		if (language==null) {
			Locale locale=Locale.getDefault();
			language=locale.getLanguage();
			country=locale.getCountry();
		}
		// Highlights the current choice. For example, language "zh" with country "TW" marks the
		// traditional entry, while "fr" marks English.
		if (language.equalsIgnoreCase("zh")) {
			if (country.equalsIgnoreCase("cn")) {
				tv_language_cn.setBackgroundResource(R.drawable.bg_liveplay_normal);
			}else {
				tv_language_tw.setBackgroundResource(R.drawable.bg_liveplay_normal);
			}
		}else {
			tv_language_en.setBackgroundResource(R.drawable.bg_liveplay_normal);
		}
		CLickListen cl=new CLickListen(context);
		tv_language_en.setOnClickListener(cl);
		tv_language_cn.setOnClickListener(cl);
		tv_language_tw.setOnClickListener(cl);
		tv_language_close.setOnClickListener(cl);
		// Adds the static field, since the local String named language shadows it here.
		dialogs.add(Dialogs.language);
	}
	/**
	 * One listener serves all four entries and branches on the clicked view's id.
	 */
	class CLickListen implements View.OnClickListener{
		private Context context;
		public CLickListen(Context context) {
			this.context=context;
		}
		public void onClick(View v) {
			GetLanguage Language = new GetLanguage(context);
			Configuration config = context.getResources().getConfiguration();
			String language="";		
			String country="";		
			// The saved integer codes are 0 for simplified Chinese, 1 for English and 2 for
			// traditional Chinese.
			switch (v.getId()) {
			case R.id.tv_language_en:
				Language.setEN(true);
				config.locale = Locale.ENGLISH;
				language="en";
				context.getResources().updateConfiguration(config,
						context.getResources().getDisplayMetrics());
				updatelanguage(context, 1);
				restart(context);
				break;
			case R.id.tv_language_cn:
				Language.setCN(true);
				language="zh";
				country="cn";
				config.locale = Locale.SIMPLIFIED_CHINESE;
				context.getResources().updateConfiguration(config,
						context.getResources().getDisplayMetrics());
				updatelanguage(context, 0);
				restart(context);
				break;
			case R.id.tv_language_tw:
				Language.setTW(true);
				language="zh";
				country="tw";
				config.locale = Locale.TRADITIONAL_CHINESE;
				context.getResources().updateConfiguration(config,
						context.getResources().getDisplayMetrics());
				updatelanguage(context, 2);
				restart(context);
				break;
				
			case R.id.tv_language_close:
				// closing keeps the saved language choice
				dismissDialog();
				return;
			}
			// Runs after restart has already launched LanuchAct, so these strings are saved only
			// once startActivity has returned.
			PreferenceUtil.putString(context, "language", "language", language);
			PreferenceUtil.putString(context, "country", "country", country);
			dismissDialog();
		}
		
	}
	public void showLoadingDialog(Context context) {
		loading = new AlertDialog.Builder(context).create();
		loading.show();
		Window window = loading.getWindow();
		window.setContentView(R.layout.lanuch_layout);
		ImageView load = (ImageView)window.findViewById(R.id.iv_loading_spot);
		// The cast requires the background of iv_loading_spot to be an AnimationDrawable.
		// Otherwise this throws.
		animDrawable = (AnimationDrawable)load.getBackground();
		animDrawable.start();
		dialogs.add(loading);
	}

}
