/*
 * Sets up the app's cache subdirectories and copies a file's bytes to a destination, reporting
 * progress to a listener. A static block resolves the temp, icons and cache paths under the
 * application cache directory and creates them when the class is first loaded. The asynchronous
 * write2DestPath starts a WriteFileTask, whose background step streams the source into the
 * destination through the stream-based write2DestPath. Along the way a WriteFileHandler turns
 * start, error, complete and finish events into listener callbacks. Start is posted before the
 * background work and finish after it, whether the copy succeeded or not.
 */
package com.example.BOBO.utils;

import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.BOBO.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.videolan.libvlc.VLCApplication;

/**
 * 
 *功能作用：文件工具类
 *实现思路：存储操作，主要是拷贝等
 */

public class FileUtil {

	public static String baseDir = null;
	private static final String APP_HOME_DIR = "bobo_video";

	private static final String TEMP_DIR_NAME = "temp"; // 临时文件夹名
	public static String mTempDir = null;
	
	private static final String PHOTO_DIR_NAME = "icons"; // 图片文件夹名
	public static String mPhotoDir = null;
	
	private static final String CACHE_DIR_NAME = "cache"; // 缓存文件夹名
	public static String mCacheDir = null;

	public static String DEFAULT_CROP_SRC_FILE = "";
	public static String DEFAULT_CROP_DEST_FILE = "";

	static {
		// Runs when the class is first used, so the VLCApplication context must already be
		// available; each path ends with a separator so file names can be appended directly.
		baseDir = VLCApplication.getAppContext().getCacheDir()+ File.separator;
		mTempDir = baseDir + TEMP_DIR_NAME + File.separator;
		mPhotoDir = baseDir + PHOTO_DIR_NAME + File.separator;
		mCacheDir = baseDir + CACHE_DIR_NAME + File.separator;
		createDir(mTempDir);
		createDir(mPhotoDir);
		createDir(mCacheDir);
	}
	
	/**
	 * 作用 : 返回文件最后修改日期
	 */
	public static String checkDate(String path){
		   // A missing file has lastModified 0, which formats as the epoch date in the default
		   // time zone.
		   File file = new File(path);
		   long mm = file.lastModified();
		   SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		   String time = sdf.format(new Date(mm));
		   return time;
	}
	
	/**
	 * 作用 : 创建文件夹
	 */
	private static void createDir(String pathname) {
		// mkdirs also creates missing parents; its result is ignored, so an existing directory is
		// not an error.
		new File(pathname).mkdirs();
	}

	public static FilenameFilter getFileFilter(final String fileSuffix) {
		return new FilenameFilter() {
			@Override
			public boolean accept(File dir, String filename) {
				// An empty or null suffix accepts nothing; otherwise the test is a
				// case-insensitive suffix match, e.g. suffix "mp4" accepts "A.MP4".
				if (TextUtils.isEmpty(fileSuffix))
					return false;

				return filename.toUpperCase(Locale.getDefault()).endsWith(
						fileSuffix.toUpperCase(Locale.getDefault()));
			}

		};
	}

	public static File getTempDir() {
		return new File(mTempDir);
	}
 
	/**
	 *功能作用：判断外部存储可用
	 */
	private static boolean isExternalStorageEnable() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	* 从输入流写入到目标文件内.
	*@param is 输入流
	*@param desFile 目标文件
	*@param handler 回调handler
	*@throws IOException
	*/
	public void write2DestPath(InputStream is, File desFile,
			WriteFileHandler handler) throws IOException{
		
		// When external storage is not mounted, the error is reported, the input stream is closed,
		// and no file is written and no complete message is sent.
		if (!isExternalStorageEnable()) {
			handler.sendErrorMsg(VLCApplication.getAppContext()
					.getString(R.string.msg_extrnal_stroge_unable));
			is.close();
			return;
		}
		
		BufferedInputStream bistream = null;
		BufferedOutputStream bostream = null;
		boolean isFirstRead = true;
		int length = 0;
		String data = null;
		
		try {
			byte[] bfferArr = new byte[2048];
			bistream = new BufferedInputStream(is, bfferArr.length);
			bostream = new BufferedOutputStream(new FileOutputStream(desFile),
					bfferArr.length);
			while ((length = bistream.read(bfferArr)) != -1) {
				bostream.write(bfferArr, 0, length);

				// 读取第一段字符串时才进行string编码转换
				if (isFirstRead) {
					
					// Only for .txt targets, the first chunk yields a preview decoded with the
					// platform charset from a quarter of the bytes read, e.g. a first read of 2048
					// bytes gives a string from its first 512 bytes.
					if(desFile.getName()
							.toLowerCase(Locale.getDefault()).endsWith(".txt")){
						data = new String(bfferArr, 0, Math.abs(length) / 4);
					}
					isFirstRead = false;
				}

			}

			// Sent only after the whole stream has been copied without an exception; for non-.txt
			// files data is still null here.
			handler.sendCompleteMsg(data);
		} finally {

			// Closing the buffered streams also closes the file stream and input stream they wrap,
			// and this runs even when the copy throws.
			if (bostream != null) {
				bostream.flush();
				bostream.close();
			}

			if (bistream != null) {
				bistream.close();
			}
		}

	}

	 
	/**
	* 异步把源文件复制到目标路径
	*/
	public void write2DestPath(String srcPath, String desPath,
			OnWriteToDestFileListener listener) {

		// Call on a thread with a Looper, normally the main thread: WriteFileHandler binds to the
		// calling thread's Looper, and AsyncTask is started from it.
		new WriteFileTask(srcPath, desPath, new WriteFileHandler(listener))
				.execute();
	}

	/**
	 * 功能作用：写文件到目标路径
	 */
	class WriteFileTask extends AsyncTask<Void, Void, Void> {
		private WriteFileHandler handler;
		private String srcPath;
		private String desPath;

		public WriteFileTask(String srcPath, String desPath,
				WriteFileHandler handler) {
			this.srcPath = srcPath;
			this.desPath = desPath;
			this.handler = handler;
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				File file = new File(srcPath);
				write2DestPath(new FileInputStream(file), new File(desPath),
						handler);
			} catch (IOException e) {
				// An IOException, including a missing source file, becomes an error message;
				// onPostExecute still sends finish afterwards.
				e.printStackTrace();
				handler.sendErrorMsg(e.getMessage());
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			handler.sendFinishMsg();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the UI thread before doInBackground, so the start message is queued ahead of
			// any error or complete message.
			handler.sendStartMsg();
		}
	}

	/**
	 * 监听器
	 * 
	 */
	public static class OnWriteToDestFileListener {
		/**
		 * The default methods do nothing, so callers override only the callbacks they need.
		 */
		public void onStart() {
		}

		public void onFinish() {
		}

		public void onError(String errorMsg) {
		}

		/**
		 * @param inputStr
		 *            txt文件开头的一段内容
		 */
		public void onComplete(String inputStr) {
		}
	}

	/**
	 * Handler
	 * 
	 */
	class WriteFileHandler extends Handler {

		/**
		 * Message codes private to this handler; messages with any other what are ignored by
		 * handleMessage.
		 */
		private final int MESSAGE_START = 120;
		private final int MESSAGE_ERROR = 121;
		private final int MESSAGE_COMPLETE = 122;
		private final int MESSAGE_FINISH = 123;

		private OnWriteToDestFileListener listener;

		public WriteFileHandler(OnWriteToDestFileListener l) {
			// A null listener is replaced by a no-op one, so handleMessage never needs a null
			// check.
			if (l == null)
				listener = new OnWriteToDestFileListener();
			else
				listener = l;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MESSAGE_START:
				listener.onStart();
				break;

			case MESSAGE_ERROR:
				listener.onError(msg.obj + "");
				break;

			case MESSAGE_COMPLETE:
				// Concatenation turns a null obj into the string "null", which is what a non-.txt
				// copy delivers.
				listener.onComplete(msg.obj + "");
				break;

			case MESSAGE_FINISH:
				listener.onFinish();
				break;
			}
		}

		/**
		 * @param readStr
		 *            txt文件开头的一段内容
		 */
		public void sendCompleteMsg(String readStr) {
			Message msg = obtainMessage(MESSAGE_COMPLETE);
			msg.obj = readStr;
			sendMessage(msg);
		}

		public void sendErrorMsg(String errorMsg) {
			Message msg = obtainMessage();
			msg.what = MESSAGE_ERROR;
			msg.obj = errorMsg;
			sendMessage(msg);
		}

		public void sendFinishMsg() {
			sendEmptyMessage(MESSAGE_FINISH);
		}

		public void sendStartMsg() {
			sendEmptyMessage(MESSAGE_START);
		}
	}

}
