/*
 * Fetches a pair of network responses off the main thread and posts them to a caller's Handler.
 * getString stores the Handler in a shared field. load then wraps the request in a Loader, records
 * it in mTaskQueue and submits it to a one-thread executor, so requests run one after another in
 * submit order. Each Loader keeps the Handler current at its creation, runs a GET on url[0] and a
 * POST on url[1], and sends both strings as a two-element array under the caller's message code.
 * destroy shuts the executor down and nulls the fields, so no load may follow it.
 */
package com.example.BOBO.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.example.BOBO.utils.FileUtil;
import com.example.BOBO.utils.HttpUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.videolan.libvlc.VLCApplication;

/**
 *功能作用：从网络获取数据
 *实现思路：用线程池加载网络数据，用handler发送消息给主线程
 */
public class GetNetDatas {
	
	/**
	 * Each submitted Loader is added here and none is removed until destroy clears the list; load
	 * locks the list itself while adding.
	 */
	private List<Loader> mTaskQueue;
	private ExecutorService mExecutorService;
	/**
	 * Handler of the latest getString call; a Loader copies it at construction, so a later call
	 * with another Handler does not redirect earlier tasks.
	 */
	private Handler handler;
	
	public GetNetDatas(){
		mTaskQueue = new ArrayList<>();
		//初始化一个具有1个线程的线程池
        mExecutorService = Executors.newFixedThreadPool(1);
	}
	
    /** 
     * 作用： 把assets中的目录递归复制到本地目录
     */ 
	private void copyAssetDir(String assetDir, String dir,Context context) { 
		 
		String[] files; 
			// Lists the entries directly under assetDir; if listing fails the whole copy is
			// skipped.
			try { 
				files = context.getResources().getAssets().list(assetDir); 
			} catch (IOException e1) { 
			  return; 
	        } 
		  File mWorkingPath = new File(dir); 
		  if(!mWorkingPath.exists()) { 
		    if(!mWorkingPath.mkdirs()){} 
		   } 
			  for(int i = 0; i < files.length; i++) { 
			  try { 
			   String fileName = files[i]; 
			   // Names containing a dot are treated as files and copied byte for byte; names
			   // without one are treated as subdirectories and copied recursively.
			   if(fileName.contains(".")){ 
			    File outFile = new File(mWorkingPath, fileName); 
			    // An existing file of the same name is removed first so the copy replaces it.
			    if(outFile.exists()) 
			     outFile.delete(); 
			    InputStream in = null; 
			    // An empty assetDir means the assets root, so no separator is put before the name.
			    if(assetDir.length() !=0) 
			     in = context.getAssets().open(assetDir + "/" + fileName); 
			    else 
			     in = context.getAssets().open(fileName); 
			    OutputStream out = new FileOutputStream(outFile); 

			    // Transfer bytes from in to out 
			    byte[] buf = new byte[1024]; 
			    int len; 
			    while ((len = in.read(buf)) > 0) { 
			     out.write(buf, 0, len); 
			    } 
			    in.close(); 
			    out.close(); 
			   }else{ 
			    // The target directory mirrors the asset path, with a trailing slash added so the
			    // next level can append names.
			    if(assetDir.length()==0) 
			     copyAssetDir(fileName,dir + fileName+"/",context); 
			    else 
			     copyAssetDir(assetDir + "/" + fileName,dir + "/" + fileName+"/",context); 
			   } 

		    } catch (FileNotFoundException e) { 
		    	// A failure on one entry is logged and the loop goes on with the next entry.
		    	e.printStackTrace();
		    } catch (IOException e) { 
		    	e.printStackTrace();
		    } 
		  } 
	}
	
	 /** 
	  * 本地图片数量与assets中不一致时重新复制图片
	  */ 
	private void copyAssets() { 
		int len = 0;
		try {
			// Compares the entry count of assets/icons with the file count of the local photo
			// directory; any difference, not just a shortfall, triggers a full recopy.
			len = VLCApplication.getAppContext().getAssets().list("icons").length;
			int files = new File(FileUtil.mPhotoDir).list().length;
			if(files != len)
				copyAssetDir("icons",FileUtil.mPhotoDir,VLCApplication.getAppContext()); 
		} catch (IOException e1) {
			e1.printStackTrace();
		} 
	}
	

    /** 
     * 作用:  得到网络数据
     */ 
	private String getNetData(String path,String changeCharset) {
		return HttpUtils.getNetString(path, changeCharset);
	}
	
    /** 
     * 作用:  得到网络详情数据
     */ 
	private String getNetDetails(String path,String channelID,String page){
		return HttpUtils.getNetDetails(path, channelID, page);
	}
	
    /** 
     * 作用:在线程池加载网络数据
     */ 
	private void load(String[] path,String changeCharset,int msg,String channelID,String page){
		Loader loader = new Loader(path,changeCharset,msg,channelID,page);
		synchronized (mTaskQueue) {
	        mTaskQueue.add(loader);
        } 
        // With one worker thread, tasks run strictly in submit order and a slow request delays all
        // later ones.
        mExecutorService.submit(loader);
	}
	
    /** 
     * 作用:  释放资源
     */ 
	public void destroy(){
		// shutdown lets tasks already submitted finish, and those tasks may still post to their
		// handler after destroy returns.
		mTaskQueue.clear();
		mTaskQueue = null;
		mExecutorService.shutdown();
	    mExecutorService = null;
	}
	
    /** 
     * 作用: 加载网络数据，结果通过handler发送
     */ 
	public void getString(String[] path,String changeCharset,Handler handler,int msg,String channelID,String page){
		// Set before load so the Loader built there captures this call's Handler.
		this.handler = handler;
		load(path,changeCharset,msg,channelID,page);
	}
	
	/**
	 *功能作用：发送线程任务
	 */
	class Loader implements Runnable{
		     
            /**
             * Caller-chosen code put into Message.what so the receiver can tell responses apart.
             */
            private int msg;
			private String[] url;
            private String charsetName = "";
            private String channelID,page;
            private Handler handler = GetNetDatas.this.handler;// 创建时的handler
		    
        	public Loader(String[] url,String charsetName,int msg,String channelID,String page){
        		this.charsetName = charsetName;
        		this.url = url;
        		this.msg = msg;
        		this.channelID = channelID;
        		this.page = page;
        	}


			@Override
			public void run() {
				// path must hold at least two URLs: index 0 for the GET, index 1 for the form
				// POST.
				Log.e("test","url[0] "+url[0]);
				Log.e("test","url[1] "+url[1]);
				// Both requests run one after the other on the worker thread; either element is
				// null when its request fails or gets a status other than 200.
				String[] mDatas = new String[]{getNetData(url[0],charsetName),getNetDetails(url[1],channelID,page)};
				
				// With no Handler the results are discarded.
				if(handler != null){
				    Message mMsg =  handler.obtainMessage();
				      mMsg.what = msg;
				      mMsg.obj = mDatas;
				      handler.sendMessage(mMsg);
			    }
			}
		}
	
}
