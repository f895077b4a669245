/*
 * Runs the launch screen: it checks whether the licence text has changed since the user last
 * agreed to it, then loads the first channel data and hands it to MainAct. onCreate reads the
 * stored agreement time and, after 200 ms, calls startCheckLicense. That method retries every 4 s
 * while offline, then fetches the server's licence time on a worker thread. If the server time is
 * newer, it opens PermisionAct for a result; otherwise it calls passData. onActivityResult saves
 * the new time and also continues to passData. passData downloads the category and stream lists,
 * and the handler passes them to startIntents, which parses them and starts MainAct.
 */
package com.example.BOBO;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.BOBO.beans.ChannelDetails;
import com.example.BOBO.beans.Channels;
import com.example.BOBO.tools.CheckNetStatus;
import com.example.BOBO.tools.GetNetDatas;
import com.example.BOBO.tools.ParseJsonDatas;
import com.example.BOBO.utils.HttpUtils;
import com.example.BOBO.utils.PreferenceUtil;
import com.example.BOBO.widget.Dialogs;

import java.util.ArrayList;

import org.videolan.libvlc.VLCApplication;

public class LanuchAct extends Activity {    
    private Dialog agreeDialog;
    /**
     * Preference file name and key under which the agreed licence time is saved in
     * onActivityResult and read back in onCreate.
     */
    private final String ISAGREE="agree";
    private final String LAST_TIME="LAST_TIME";
    /**
     * Request code for PermisionAct, matched again in onActivityResult.
     */
    public static final int REQUESTCODE=16;
    /**
     * Licence time the user last agreed to, loaded from preferences in onCreate and compared with
     * the server value.
     */
    long lastUploadTime=0;
    /**
     * Licence time returned by the server; set on the worker thread in startCheckLicense and
     * persisted only when the user agrees.
     */
    long networdUploadTime=0;
  
    /**
     * Created with the no-argument constructor while the activity is constructed, so it runs on
     * the main thread; worker results and delayed retries go through it.
     */
    final Handler handler = new Handler(){

        public void handleMessage(Message msg) {
            switch(msg.what){
                // 12289 is the what value passpassData gives GetNetDatas; msg.obj holds the
                // category payload at index 0 and the stream-list payload at index 1.
                case 12289:  
                String[] datas=(String[]) msg.obj;
                final String channelData=datas[0];
                final String detailData=datas[1];
                // Both payloads must be present; the splash then stays visible for another 2500 ms
                // before startIntents runs. If either is missing, only a toast appears and the
                // screen stays put.
                if(channelData!=null&&detailData!=null){
                    /*延时2500毫秒后进入主界面*/
                    handler.postDelayed(new Runnable() {

                        public void run() {
                            startIntents(channelData,detailData);
                        }
                    }, 2500);
                }else{
                    Toast.makeText(VLCApplication.getAppContext(), VLCApplication.getAppResources().getString(R.string.msg_net_error),1000).show();
                }
                break;
                default:
                break;
            }
        }
    };
/*this method is for call net server to get channel data*/

    private void passData(){
        // With no connection, no request is made and nothing retries from here.
        boolean isNetOk=CheckNetStatus.isNetworkConnected(this.getApplicationContext());
        if(isNetOk){
            // This loading dialog is dismissed by MainAct.onCreate through the same Dialogs
            // singleton.
            Dialogs.getInstance().showLoadingDialog(this);
            GetNetDatas getNet=new GetNetDatas();
            SharedPreferences sharedPreferences=getSharedPreferences("language",MODE_PRIVATE);    
            // The stored language type (0 when unset) is appended as the lang query value of both
            // URLs.
            int isZh=sharedPreferences.getInt("languagetype",0);
            String classUrl="http://int.player.example/service/getClass?lang="+isZh;
            String streamUrl="http://int.player.example/service/list?lang="+isZh;
            String[] urls={classUrl,streamUrl};
            // The last two arguments sit where MainAct.sendNetMsg passes the channel ID and the
            // page count, so the first load asks for channel "0", page "0".
            getNet.getString(urls, "", handler, 12289, "0", "0");     
        }else{
            Toast.makeText(this, getResources().getString(R.string.msg_net_error), 1000).show();
        }
    }
    /*checks whether the license has been updated since the user last agreed to it, if so, show it again*/

    private void startCheckLicense(){
        // A status of 0 is treated as offline: a toast appears and the whole check is re-run after
        // 4000 ms, with no limit on the number of retries.
        int netStatus=VLCApplication.checkNetworkStatus();
        if(netStatus==0){
            Toast.makeText(getApplicationContext(), R.string.txt_network_status_info, Toast.LENGTH_LONG).show();
            handler.postDelayed(new Runnable() {
                public void run() {
                    startCheckLicense();
                }
            }, 4000);
        }else{
            // The licence request blocks, so it runs on a separate thread; UI work is posted back
            // through handler.
            new Thread(new Runnable() {
                public void run() {
                    String lastTime=HttpUtils.getbackdata("http://int.player.example/service/License?lange="+VLCApplication.getLangCode());
    
                    try {
                        // Long.valueOf throws NumberFormatException on a null or non-numeric
                        // reply, which lands in the catch block below and shows only an error
                        // toast. For example, stored 100 and server 200 opens the licence screen,
                        // while server 100 goes straight to passData.
                        networdUploadTime=Long.valueOf(lastTime);
                        if(networdUploadTime>lastUploadTime){
                            Intent intent=new Intent(LanuchAct.this,PermisionAct.class);
                            startActivityForResult(intent, REQUESTCODE);
                        }else{
                            handler.post(new Runnable() {
                                public void run() {
                                    passData();
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            public void run() {
                                Toast.makeText(LanuchAct.this, R.string.msg_net_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }).start();
        }
    }
    
    private void startIntents(String channelData,String detailData){
        Intent intent=new Intent(getApplicationContext(),MainAct.class);
        Bundle bundle=new Bundle();
        ParseJsonDatas parseJson=new ParseJsonDatas();
        // Parsing happens on the main thread after the splash delay; both lists travel to MainAct
        // as Serializable extras inside one bundle.
        ArrayList<Channels>channelLists=parseJson.readDataJson(channelData, getApplicationContext());
        /*store channel data and detail data*/
        bundle.putSerializable(VLCApplication.CHANNEL_DATAS, channelLists);
    
        ArrayList<ChannelDetails>detailLists=parseJson.readDetailsJson(detailData);
        // Either parse failure stops the launch with a toast, and the splash stays open.
        if(channelLists==null||detailLists==null){
            Toast.makeText(this, R.string.msg_net_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // getStartTimer is invoked on every detail entry before the list is placed in the bundle.
        for(int i=0;i<detailLists.size();i++){            
            detailLists.get(i).getStartTimer();        
        }
        bundle.putSerializable(VLCApplication.CHANNEL_DETAIL_DATAS, detailLists);
        intent.putExtra(VLCApplication.BUNDLE_FLAG, bundle);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from MainAct does not return
        // here.
        finish();
    }
	/**
	 * Only REQUESTCODE is handled. On RESULT_OK the server time is saved, so the same licence is
	 * not shown again until the server value grows; any other result closes this activity.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 获取权限界面的返回结果
		if(requestCode==REQUESTCODE){
			if(resultCode==RESULT_OK){
				//同意
				PreferenceUtil.putLong(this, ISAGREE, LAST_TIME, networdUploadTime);
				passData();
			}else{
				//不同意
				finish();
			}
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lanuch_layout);                 
		// 1 检查网络 
		// 2 比对许可更新时间
		// 2-1 如果较新显示获取权限界面  同意后执行
		// 2-2 否则直接获取数据 
        lastUploadTime=PreferenceUtil.getLong(this, ISAGREE, LAST_TIME);        
            handler.postDelayed(new Runnable() {
                public void run() {
                    startCheckLicense();
                }
            }, 200);


    }
}
