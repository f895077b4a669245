/*
 * Loads the native "stax" library when the class loads. On each start it runs initStax with the
 * app's files directory on a background thread, then opens LanuchAct and finishes itself. Handler
 * messages order these steps on the main thread. If the files directory is missing, initialisation
 * is skipped and LanuchAct opens at once.
 */
package com.renrivel;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.example.BOBO.LanuchAct;
import com.example.BOBO.R;

import java.io.File;

public class StaxActivity extends Activity {
	private final int LOAD_STAX =11111;
	private final int LOAD_JNI = 11112;
	static {
		System.loadLibrary("stax");
	}
	/**
	 * Both branches run on the main thread. LOAD_STAX starts the background task, and LOAD_JNI
	 * moves on to LanuchAct.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
				case LOAD_STAX:
					new Task().execute(new Object());
					break;
				case LOAD_JNI:
					Intent intent = new Intent(getApplicationContext(),LanuchAct.class);
					startActivity(intent);
					finish();
					break;
			}
		};
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.init_stax);
	}
	@Override
	protected void onStart() {
		File dirFile = new File(this.getApplicationContext().getFilesDir().getAbsolutePath());
		if(dirFile.exists()){
			handler.sendEmptyMessage(LOAD_STAX);
		}else{
			handler.sendEmptyMessage(LOAD_JNI);
		}
		super.onStart();
	}
	
	public static native void initStax(String runPath);
	
	/**
	 * Keeps the native call off the main thread. Its completion then triggers the hand-off to
	 * LanuchAct.
	 */
	class Task extends AsyncTask<Object,Object,Object>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected Object doInBackground(Object... params) {
			initStax(getApplicationContext().getFilesDir().getAbsolutePath());
			return null;
		}
		@Override
		protected void onPostExecute(Object result) {
			// Posted only after initStax returns, so LanuchAct never starts before initialisation
			// ends.
			handler.sendEmptyMessage(LOAD_JNI);
		}
		
	}
}
