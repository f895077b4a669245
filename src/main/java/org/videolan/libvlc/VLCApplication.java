/*
 * Application subclass that stores itself in a static field at startup so static helpers can reach
 * the app context, resources, connection state and saved language choice without being passed a
 * Context.
 */
package org.videolan.libvlc;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.example.BOBO.tools.CheckNetStatus;

/**
 *功能作用：应用入口，保存全局上下文
 */
public class VLCApplication extends Application {
	public static final String CHANNEL_DATAS = "CHANNEL_DATAS";
	public static final String CHANNEL_DETAIL_DATAS = "CHANNEL_DETAIL_DATAS";
	public static final String BUNDLE_FLAG = "BUNDLE_FLAG";
	private static VLCApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		// Every static method below reads this field, so they work only after the application's
		// onCreate has run.
		instance = this;
	}

	public static Context getAppContext() {
		return instance;
	}

	public static Resources getAppResources() {
		return instance.getResources();
	}

	/**
	 * 网络状态：未连接时返回0
	 */
	public static int checkNetworkStatus() {
		return CheckNetStatus.isNetworkConnected(instance) ? 1 : 0;
	}

	/**
	 * 语言对话框保存的语言类型，未选择时为0
	 */
	public static int getLangCode() {
		return instance.getSharedPreferences("language", MODE_PRIVATE).getInt("languagetype", 0);
	}
}
