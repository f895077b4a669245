/*
 * Binds a list of ChannelDetails to rows showing each match's name, time, score and teams, reusing
 * inflated rows through a ViewHolder kept in the row's tag. A row click records that match's name
 * and forwards the click to the enclosing AdapterView, so the list's own item-click listener still
 * runs and can read getCurMatchName. The playback engine is either passed in or fetched by
 * initVlc, which also publishes it in MainAct.mLibVLC for VideoPlayerActivity.
 */
package com.example.BOBO;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.BOBO.beans.ChannelDetails;
import com.example.BOBO.tools.ReplaceStr;

import java.util.ArrayList;

import org.videolan.libvlc.LibVLC;

/**
 * 频道详情（赛事）列表适配器
 */
public class ChannelDetailAdp extends BaseAdapter {
    private Context context;
    private ArrayList<ChannelDetails> channelDatas;
    private LibVLC mLibVLC;
    /**
     * Null until the first row click; after that it holds the name of the most recently clicked
     * match.
     */
    private String curMatchName;// 最后点击的赛事名称

    public ChannelDetailAdp(Context context, ArrayList<ChannelDetails> channelDatas, LibVLC libVLC) {
        this.context = context;
        this.channelDatas = channelDatas;
        this.mLibVLC = libVLC;
    }

    /**
     * Only replaces the list reference; rows refresh once notifyDataSetChanged is called on this
     * adapter.
     */
    public void setChannelDatas(ArrayList<ChannelDetails> channelDatas) {
        this.channelDatas = channelDatas;
    }

    /**
     * 未传入播放引擎时取得引擎，并保存到MainAct供播放界面使用
     */
    public void initVlc() {
        // Runs only when the constructor got null, so an engine passed in is neither replaced nor
        // written to MainAct.mLibVLC.
        if (mLibVLC == null) {
            mLibVLC = LibVLC.getInstance();
            MainAct.mLibVLC = mLibVLC;
        }
    }

    public String getCurMatchName() {
        return curMatchName;
    }

    public int getCount() {
        return channelDatas.size();
    }

    public Object getItem(int position) {
        return channelDatas.get(position);
    }

    /**
     * The position doubles as the id, so the id that performItemClick passes on is the row index.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.channel_detail_layout, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_match_name);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_match_time);
            holder.llTeamContain = convertView.findViewById(R.id.ll_match_team_contain);
            holder.tvTeam1 = (TextView) convertView.findViewById(R.id.tv_match_team1);
            holder.tvTeam2 = (TextView) convertView.findViewById(R.id.tv_match_team2);
            holder.tvTeamNull = (TextView) convertView.findViewById(R.id.tv_match_team_null);
            holder.tvScore = (TextView) convertView.findViewById(R.id.tv_match_score);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ChannelDetails details = channelDatas.get(position);
        holder.tvName.setText(details.getName());
        holder.tvTime.setText(details.getTime());
        holder.tvScore.setText(details.getScore());
        // When getTeam returns an array, its first two entries fill the two team views; when it
        // returns null, the raw team text goes into a single view. Both branches set visibility
        // because a reused row may carry the other layout.
        String[] teams = ReplaceStr.getTeam(details.getTeam());
        if (teams != null) {
            holder.llTeamContain.setVisibility(View.VISIBLE);
            holder.tvTeamNull.setVisibility(View.GONE);
            holder.tvTeam1.setText(teams[0]);
            holder.tvTeam2.setText(teams[1]);
        } else {
            holder.llTeamContain.setVisibility(View.GONE);
            holder.tvTeamNull.setVisibility(View.VISIBLE);
            holder.tvTeamNull.setText(details.getTeam());
        }
        /*记录点击的赛事，再交给列表的条目点击监听*/
        convertView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // A click listener on the row view takes the click before the AdapterView sees it,
                // so performItemClick is called by hand after recording the name.
                curMatchName = details.getName();
                ((AdapterView<?>) parent).performItemClick(v, position, getItemId(position));
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvTime;
        View llTeamContain;
        TextView tvTeam1;
        TextView tvTeam2;
        TextView tvTeamNull;
        TextView tvScore;
    }
}
