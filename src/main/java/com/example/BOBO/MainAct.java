/*
 * Runs the main screen: a left sliding menu lists channel categories, and a list shows live
 * sources for the chosen channel. It starts from the channel and source lists that LanuchAct puts
 * in the intent bundle. Picking a channel clears the sources and requests a fresh first page (what
 * 12290), which replaces the adapter. Scrolling to the bottom requests the next page (what 12289),
 * which is appended. Both requests go through GetNetDatas, with count as the page number and
 * isLoadingData blocking overlapping calls. A Timer sends 1999 every minute so the main-thread
 * handler can prune stale sources, and tapping a source opens VideoPlayerActivity with its URL.
 */
package com.example.BOBO;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.example.BOBO.beans.ChannelDetails;
import com.example.BOBO.beans.Channels;
import com.example.BOBO.tools.CheckNetStatus;
import com.example.BOBO.tools.GetNetDatas;
import com.example.BOBO.tools.ParseJsonDatas;
import com.example.BOBO.widget.AdsViewFlipper;
import com.example.BOBO.widget.Dialogs;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.videolan.libvlc.EventHandler;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.VLCApplication;

/**
 * sliding menu activity listing channels and their live sources
 */
public class MainAct extends SlidingActivity {
    private SlidingMenu slidingMenu;

    private ImageView ivSliding;// 滑动菜单按钮

    private ViewFlipper vfAdsFipper;// 底部广告展示容器

    private ExpandListAdp expandListAdp;// 侧边扩展列表视图适配器
    private ChannelDetailAdp channelDetailAdp;// 频道详情视图适配器
    private ListView lvChannelDetail;

    private String[] groupList;// 频道分类标题
    private ArrayList<Channels> channelLists = new ArrayList<Channels>();
    private ArrayList<ChannelDetails> detailLists = new ArrayList<ChannelDetails>();
    /**
     * Channel ID sent with every paging request; empty until the user picks a channel in the menu.
     */
    private String curChannelID = "";
    /**
     * Set in sendNetMsg and cleared when a response arrives or the network is down; the scroll
     * listener will not start a new request while it is true.
     */
    private boolean isLoadingData;
    /**
     * Sent as the page parameter. It is reset to 0 on a channel click and incremented once per
     * response, so the first request after a click sends "0" and the next scroll-triggered one
     * sends "1".
     */
    private int count = 1;// 记录每次请求网络获取的数据次数
    /**
     * First visible row, recorded whenever scrolling stops; dataRefresh restores it after
     * rebuilding the adapter.
     */
    private int curScrollPos = 0;
    /**
     * Paging stops once the last visible row passes this total minus 2; it comes from the
     * channel's total string.
     */
    private int curChannelTotal; //当前频道直播源总数
    /**
     * Static handle to the live activity, cleared in onDestroy only while it still points to this
     * instance.
     */
    public static MainAct instance;

    Timer timer;

    /**
     * Static and initially null; handed to every ChannelDetailAdp this class creates.
     */
    public static LibVLC mLibVLC = null;

    /**
     * Child lists per menu group. initBehindContent adds only channelLists, so index 0 is the only
     * entry.
     */
    private ArrayList<ArrayList<Channels>> itemDatas = new ArrayList<ArrayList<Channels>>();
    /**
     * Handles bundles whose "event" int is 274 by opening the player with the adapter's current
     * match name, then unregisters itself from the libvlc EventHandler singleton so it fires at
     * most once.
     */
    Handler eventHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int message=msg.getData().getInt("event");
            switch(message){
                case 274:
                    
                    Intent intent=new Intent();
                    intent.setClass(MainAct.this,VideoPlayerActivity.class);
                    intent.putExtra("match_team", channelDetailAdp.getCurMatchName());
                    startActivity(intent);
                    EventHandler.getInstance().removeHandler(eventHandler);
                    break;
            }
        }
    };
    /**
     * this method is for receive message from run thread to refresh data
     */
    Handler handler = new Handler() {

        // Runs on the main thread. 12289 appends a page, 12290 replaces the list after a channel
        // change, and 1999 triggers the expiry sweep.
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 12289:
                // Index 1 of the response array is the stream-list payload; index 0 is ignored
                // here.
                String detailData = ((String[]) msg.obj)[1];
                ParseJsonDatas jsonDatas = new ParseJsonDatas();
                ArrayList<ChannelDetails> list = jsonDatas.readDetailsJson(detailData);
                // On a null parse, the list is left unchanged, but count still advances and the
                // loading flag is cleared.
                if(list!=null){
                detailLists.addAll(list);
                }                
                channelDetailAdp.setChannelDatas(detailLists);
                channelDetailAdp.notifyDataSetChanged();
                count++;
                isLoadingData = false;
                break;
            case 1999:
                dataRefresh();
                break;
            /*method for loading data*/
            case 12290:
                count++;
                isLoadingData = false;
                
                // The old list is emptied and then replaced by a new object, so the adapter must
                // be rebuilt below; the previous adapter still holds the old list.
                if(!detailLists.isEmpty()){
                    detailLists.clear();
                }
                detailLists =new ParseJsonDatas().readDetailsJson(((String[]) msg.obj)[1]);
                // Substitutes an empty list so later size, clear and addAll calls do not hit null.
                if (detailLists == null) {
                    detailLists = new ArrayList<ChannelDetails>();
                }
                channelDetailAdp=new ChannelDetailAdp(MainAct.this, detailLists,mLibVLC);
                lvChannelDetail.setAdapter(channelDetailAdp);
                break;
            }
        };
    };

    /**
     * 删除过期的直播源数据
     */

    private void dataRefresh() {

        // Collects the indexes of expired entries first, then builds the kept list, so detailLists
        // is never modified while it is being scanned.
        List<Integer> list = new ArrayList<Integer>();
        long now = System.currentTimeMillis();
        for (int i = 0; i < detailLists.size(); i++) {
            ChannelDetails details = detailLists.get(i);
            // An entry expires only if it loaded more than 10 s ago and its stop time is more than
            // 15 min past. For example, with now = 1,000,000 ms, load = 980,000 and stop = 0, both
            // gaps exceed their limits, so the entry is removed.
            if ((now - details.getLoadTimer()) > 10 * 1000 && (now - details.getStopTimer()) > 15 * 60 * 1000) {
            Log.e("test", "删除数据 " + i + "  " + detailLists.get(i).getName());
                list.add(i);
            }
        }

        if (list.size() > 0) {
            ArrayList<ChannelDetails> listDetail=new ArrayList<ChannelDetails>();
            for(int i=0;i<detailLists.size();i++){
                // The int index is autoboxed, so contains compares by Integer value.
                if(!list.contains(i)){
                    Log.e("test", "保留数据 "+i+"  "+detailLists.get(i).getName());
                    listDetail.add(detailLists.get(i));
                }
            }
            Log.e("test", "删除过期数据" + list.size());
            // Clearing and refilling keeps detailLists as the same object that other code reads
            // through getChannelDetails.
            detailLists.clear();
            detailLists.addAll(listDetail);
            // A new adapter resets the list to the top. The previous first-visible index is
            // re-selected unless that exact index was one of those removed.
            channelDetailAdp = new ChannelDetailAdp(this, detailLists,mLibVLC);
            lvChannelDetail.setAdapter(channelDetailAdp);
            if (!list.contains(curScrollPos)) {
                lvChannelDetail.setSelection(curScrollPos);
            }
            Toast.makeText(this, "删除过期数据< " + list.size() + " >个", 1000).show();
        }

    }

    /**
     * inflate the side menu and bind the channel list to it
     */
    private void initBehindContent() {
        // The menu layout is inflated without a parent and installed as the SlidingActivity behind
        // view.
        View behindView = LayoutInflater.from(this).inflate(R.layout.sliding_layout, null, false);
        setBehindContentView(behindView);
        ExpandableListView lvChannel = (ExpandableListView) behindView.findViewById(R.id.lv_channel);
        expandListAdp = new ExpandListAdp();
        lvChannel.setAdapter(expandListAdp);
        itemDatas.add(channelLists);
        // Group 0 holds the channels and starts expanded; the other groups act as menu commands in
        // GroupClickListen.
        lvChannel.expandGroup(0);
        lvChannel.setOnChildClickListener(new ChildClickListen());
        lvChannel.setOnGroupClickListener(new GroupClickListen());
    }

    private void initSlidingMenu() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        slidingMenu = getSlidingMenu();
        slidingMenu.setMode(0);// 左侧菜单
        slidingMenu.setTouchModeAbove(1);// 全屏可滑动
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        slidingMenu.setShadowDrawable(R.drawable.sliding_menu_shadow);
        // The offset is how much of the content stays visible when the menu is open, so the menu
        // width equals the slidingmenu_offset dimension. For example, on a 1080 px screen with a
        // 300 px dimension, the offset is 780 and the menu is 300 px wide.
        slidingMenu.setBehindOffset((int) (screenWidth - getResources().getDimension(R.dimen.slidingmenu_offset)));
        slidingMenu.setFadeDegree(0.35f);
        initBehindContent();
    }

    /**
     * this method is for choice sport item and call handler to loading data
     */
    private class ChildClickListen implements ExpandableListView.OnChildClickListener {

        public boolean onChildClick(ExpandableListView parent,
                View view, int groupPosition, int childPosition, long id) {
            // Resetting count and the flag makes the next request start from page 0, even if a
            // previous page request was still pending.
            count = 0;// 初始化侧边菜单条目点击后的新数据加载次数为0
            isLoadingData = false;
            String msg = itemDatas.get(groupPosition).get(childPosition).getTitle();
            Toast.makeText(MainAct.this, msg, 1000).show();

            curChannelID = expandListAdp.getChild(groupPosition, childPosition).getChannelID();
            // Integer.parseInt throws NumberFormatException if the channel's total is not a plain
            // integer.
            curChannelTotal = Integer.parseInt(expandListAdp.getChild(groupPosition, childPosition).getTotal());
            //清除原有频道数据
            if (detailLists != null) {
                // The shared list is emptied and the adapter notified, so old sources disappear
                // before the new page arrives.
                detailLists.clear();
                channelDetailAdp.notifyDataSetChanged();
            }
            sendNetMsg(12290);
            slidingMenu.showContent(true);
            // Returning true consumes the click.
            return true;
        }

    }

    /**
     * groups other than the first act as menu entries instead of expanding
     */
    private class GroupClickListen implements ExpandableListView.OnGroupClickListener {

        /**
         * Group 0 returns false so the list expands or collapses it normally. Every other group
         * returns true, which blocks expansion and runs its action: group 3 opens the language
         * dialog, group 4 toasts the app version, and the rest toast their title.
         */
        public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
            boolean handled = false;
            String groupName = groupList[groupPosition];
            if (groupPosition != 0) {
                if (groupPosition == 3) {
                    new Dialogs().showLanguageDialog(MainAct.this);
                } else if (groupPosition == 4) {
                    String versionName = "";
                    try {
                        // If the package lookup fails, an empty version string is shown.
                        versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(MainAct.this, versionName, 1000).show();
                } else {
                    Toast.makeText(MainAct.this, groupName, 1000).show();
                }
                handled = true;
            }
            return handled;
        }
    }

    /**
     * send message to call handler to notify refresh data
     */
    private void sendNetMsg(int which) {
        // The flag is set before the connectivity check so a scroll event cannot queue a second
        // request; it is cleared right away if there is no network.
        isLoadingData = true;
        boolean isNetConnected = CheckNetStatus.isNetworkConnected(this);
        if (isNetConnected) {
            GetNetDatas netDatas = new GetNetDatas();
            String classUrl = "http://int.player.example/service/getClass";
            String streamUrl = "http://int.player.example/service/list";
            String[] urls = { classUrl, streamUrl };
            // Unlike LanuchAct, these URLs carry no language parameter; the response comes back to
            // handler with the given what value.
            netDatas.getString(urls, "", handler, which, curChannelID,
                    String.valueOf(count));
        } else {
            isLoadingData = false;
            Toast.makeText(this, getResources().getString(R.string.msg_net_error), 1000).show();
        }

    }

    /**
     * Returns null for any position outside the current list, including on an empty list.
     */
    public ChannelDetails getChannelDetails(int pos) {
        if (pos >= 0 && pos < detailLists.size())
            return detailLists.get(pos);
        else
            return null;
    }
    /**
     * Lets the Timer thread route 1999 to the main-thread handler, so dataRefresh touches views
     * only on the UI thread.
     */
    private void sendMessage(int what){
        Message msgs= handler.obtainMessage();
        msgs.what=what;
        handler.sendMessage(msgs);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_act);
        // The loading dialog opened in LanuchAct.passData is closed here.
        instance = this;

        groupList = getResources().getStringArray(R.array.expandList_group);
        // 关闭加载对话框
        Dialogs.getInstance().dismissDialog();

        ivSliding = (ImageView) findViewById(R.id.iv_sliding_menu);
        vfAdsFipper = (ViewFlipper) findViewById(R.id.vf_adv_flipper);
        lvChannelDetail = (ListView) findViewById(R.id.lv_channel_detail);
        new AdsViewFlipper(vfAdsFipper, this).startAnims();
        ivSliding.setOnClickListener(new OnClickListener());
        Bundle bundle = getIntent().getBundleExtra(VLCApplication.BUNDLE_FLAG);
        // The bundle must carry both lists. The channel total is read from element 0, so an empty
        // channel list throws IndexOutOfBoundsException.
        channelLists = (ArrayList<Channels>) bundle
                .getSerializable(VLCApplication.CHANNEL_DATAS);
        detailLists = (ArrayList<ChannelDetails>) bundle
                .getSerializable(VLCApplication.CHANNEL_DETAIL_DATAS);
        curChannelTotal=Integer.parseInt(channelLists.get(0).getTotal());
        initSlidingMenu();
        /*initial detail list adapter*/
        channelDetailAdp = new ChannelDetailAdp(this, detailLists,mLibVLC);
        channelDetailAdp.initVlc();
        lvChannelDetail.setAdapter(channelDetailAdp);
        lvChannelDetail.setOnItemClickListener(new OnItemClickListen());
        lvChannelDetail.setOnScrollListener(new OnScorllListen());
        // This second call replaces the listener set just above. The subclass records curScrollPos
        // when scrolling stops and keeps the base class's paging through super.onScroll.
        lvChannelDetail.setOnScrollListener(new OnScorllListen() {

            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
                    curScrollPos = lvChannelDetail.getFirstVisiblePosition();
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
        Log.v("test","MainAct called");
        TimerTask timerTask = new TimerTask() {

            public void run() {
                sendMessage(1999);
            }
        };
        timer = new Timer();
        // First sweep after 100 ms, then every 60 s on the Timer thread until onDestroy cancels
        // it.
        timer.schedule(timerTask, 100, 60 * 1000);

    }

    protected void onDestroy() {
        // A newer MainAct may already have replaced instance, so it is cleared only when it still
        // refers to this one.
        if (instance == this) {
            instance = null;
        }
        if (timer != null) {
            // Cancelling stops further 1999 messages from reaching a destroyed activity.
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    public void onPause() {
    
        super.onPause();
        // Umeng session tracking; onPause and onResume calls are paired.
        MobclickAgent.onPause(this);
    }

    protected void onRestart() {
        // Closes the side menu when returning to this screen.
        slidingMenu.showContent(true);
        super.onRestart();
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * side menu adapter
     */
    private class ExpandListAdp extends BaseExpandableListAdapter {



        public Channels getChild(int groupPosition, int childPosition) {
        
            // Ignores groupPosition and always reads list 0, the only group with children.
            return itemDatas.get(0).get(childPosition);
        }

        public long getChildId(int groupPosition, int childPosition) {
        
            return childPosition;
        }

        public View getChildView(int groupPosition, int childPosition,
                boolean isLastChild, View convertView, ViewGroup parent) {
        
            ChildViewHolder holder;
            // Reuses the recycled row and its holder, so findViewById runs only once per inflated
            // view.
            if (convertView == null) {
                convertView = LayoutInflater.from(MainAct.this).inflate(
                        R.layout.expand_list_child_layout, null);
                holder = new ChildViewHolder();
                holder.tvChildCount = (TextView) convertView
                        .findViewById(R.id.tv_expandListChild_count);
                holder.tvChildName = (TextView) convertView
                        .findViewById(R.id.tv_expandListChild_name);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }

            // Shows the channel's total in brackets, for example "12" becomes "(12)".
            holder.tvChildCount.setText("("
                    + itemDatas.get(groupPosition).get(childPosition).getTotal() + ")");
            holder.tvChildName.setText(itemDatas.get(groupPosition).get(childPosition).getTitle());
            return convertView;
        }

        class ChildViewHolder {
            TextView tvChildCount;
            TextView tvChildName;

        }

        public int getChildrenCount(int groupPosition) {
        
            // Returns the channel count for every group; only group 0 ever expands, because
            // GroupClickListen blocks the others.
            return channelLists.size();
        }

        public Object getGroup(int groupPosition) {
        
            return groupList[groupPosition];
        }

        public int getGroupCount() {
        
            return groupList.length;
        }

        public long getGroupId(int groupPosition) {
        
            return groupPosition;
        }

        public View getGroupView(int groupPosition, boolean isExpanded,
                View convertView, ViewGroup parent) {
        
            TextView tvGroupName;
            if (convertView == null) {
                convertView = LayoutInflater.from(MainAct.this).inflate(
                        R.layout.expand_list_group_layout, null);
                tvGroupName = (TextView) convertView
                        .findViewById(R.id.tv_expandList_group);
                // The group row tags itself with the TextView directly instead of a holder object.
                convertView.setTag(tvGroupName);
            } else {
                tvGroupName = (TextView) convertView.getTag();
            }
            tvGroupName.setText(groupList[groupPosition]);

            return convertView;
        }

        public boolean hasStableIds() {
        
            // IDs are the positions themselves, so they hold only while the lists keep their
            // order.
            return true;
        }

        public boolean isChildSelectable(int groupPosition, int childPosition) {
        
            return true;
        }

    }

    class OnScorllListen implements AbsListView.OnScrollListener {

        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        public void onScroll(AbsListView Listview,
                int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            
        	// Three conditions must all hold before the next page is fetched: the last visible row
        	// is at most total − 2, no request is pending, and the bottom row is showing. For
        	// example, with a total of 20, first = 10, visible = 6 and itemCount = 16, 10 + 6 = 16
        	// and last = 15 ≤ 18, so a page is requested.
        	if(Listview.getLastVisiblePosition()<=curChannelTotal-2){    //当前直播源总数
	            if (!isLoadingData) {
                
	                if ((visibleItemCount + firstVisibleItem) == totalItemCount) {
                    
	                    try {
	                        // The calling thread is paused for 500 ms before the request goes out.
	                        Thread.sleep(500);
	                    } catch (InterruptedException e) {
	                        e.printStackTrace();
	                    }
	                    boolean isEnable = CheckNetStatus.isNetworkConnected(MainAct.this);
	                    if (isEnable) {
	                		sendNetMsg(12289);
	                    }
	                }
	            }
        	}
        }
    }

    /**
     * this method is show or dismiss side menu
     */
    public class OnClickListener implements View.OnClickListener {

        public void onClick(View v) {

            // Toggles the menu: opens it if hidden and closes it if showing.
            switch (v.getId()) {
            case R.id.iv_sliding_menu:
                if (!slidingMenu.isMenuShowing()) {
                    slidingMenu.showMenu(true);

                } else {
                    slidingMenu.showContent(true);
                }
                break;
            default:
                break;

            }
        }
    }

    /**
     * this method opens the video player when a detail list item is clicked
     */
    class OnItemClickListen implements AdapterView.OnItemClickListener {
     
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            
        	// A loading dialog is shown before the player starts.
        	Dialogs.getInstance().showLoadingDialog(MainAct.this);
			Intent intent=new Intent();
			intent.setClass(MainAct.this, VideoPlayerActivity.class);
			intent.putExtra("match_team", channelDetailAdp.getCurMatchName());
			ChannelDetails details = getChannelDetails(position);
			// PLAY_URL is added only for a valid position; the player is started either way.
			if (details != null) {
				intent.putExtra("PLAY_URL", details.getUrl());
			}
			startActivity(intent);
		}
	}

}
