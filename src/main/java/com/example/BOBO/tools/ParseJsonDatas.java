/*
 * Turns server JSON strings into bean lists for a two-level channel listing. readDataJson builds
 * the channel list from the "datas" array and puts a synthetic entry first, with an empty
 * channelID and a total equal to the sum of all channel totals. readDetailsJson builds match rows
 * from "detailDatas". Both return null instead of throwing when parsing fails. getSortList
 * regroups details by status into live, then upcoming, then ended order.
 */
package com.example.BOBO.tools;

import android.content.Context;

import com.example.BOBO.beans.ChannelDetails;
import com.example.BOBO.beans.Channels;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 功能作用：解析json数据
 */
public class ParseJsonDatas {



	/**
	 * 对赛事前面状态做排序
	 * */
	private ArrayList<ChannelDetails> getSortList(ArrayList<ChannelDetails> channelDetails){

		// The grouping keeps input order within each group, e.g. statuses [0,2,1,0] come out as
		// [1,0,0,2]; entries with any other status are dropped.
		ArrayList<ChannelDetails> live = new ArrayList<>();
		ArrayList<ChannelDetails> upcoming = new ArrayList<>();
		ArrayList<ChannelDetails> ended = new ArrayList<>();
		for (int i = 0; i < channelDetails.size(); i++) {
			int currentStatus = channelDetails.get(i).getCurrentStatus();
			if(currentStatus == 0){
				upcoming.add(channelDetails.get(i));
			}else if(currentStatus == 1){
				live.add(channelDetails.get(i));
			}else if(currentStatus == 2){
				ended.add(channelDetails.get(i));
			}
		}
		
		// The live list becomes the result, so its own items stay in front of the appended groups.
		live.addAll(upcoming);
		live.addAll(ended);
		return live;
	}
	
	/**
	 *功能作用：解析第一级列表的json数据
	 */
	public ArrayList<Channels> readDataJson(String requestStr,Context mContext) {
		try {
			ArrayList<Channels> channels = new ArrayList<>();
			JSONObject jsonObject = new JSONObject(requestStr);
			JSONArray jsonArray = jsonObject.getJSONArray("datas");
			String channelID, title, total;
			int i = 0;
			int allTotal = 0;
			// Synthetic first entry; its total is filled in after the loop once all channel totals
			// are summed.
			Channels all = new Channels();
			all.setChannelID("");
			Locale locale = mContext.getResources().getConfiguration().locale;
			String language = locale.getLanguage();
			String country = locale.getCountry();
			if(language.equalsIgnoreCase("")){
				if(country.equalsIgnoreCase("")){
					all.setTitle("");
				}else{
				    all.setTitle("");
				}
			}else{
				all.setTitle("All");
			}
			channels.add(all);
			for (i = 0; i < jsonArray.length(); i++) {
				JSONObject itemObject = jsonArray.getJSONObject(i);
				channelID = itemObject.getString("channelID");
				title = itemObject.getString("title");
				total = itemObject.getString("total");
				channels.add(new Channels(total, title, channelID));
				// total must be an integer string, e.g. totals "3" and "5" give the first entry
				// "8"; a non-numeric total throws, and the catch then discards the whole list.
				allTotal += Integer.parseInt(total);
			}
			all.setTotal(allTotal+ "");
			return channels;
		} catch (Exception e) {
			e.printStackTrace();
		return null;
	  }
	}
	
	/**
	 *功能作用：解析第二级列表的json数据
	 */
	public ArrayList<ChannelDetails> readDetailsJson(String details) {
		ArrayList<ChannelDetails> datas;
		try {
			datas = new ArrayList<ChannelDetails>();
			JSONObject jo = new JSONObject(details);
			JSONArray jsonArray = jo.getJSONArray("detailDatas");
			for (int i = 0; i < jsonArray.length(); i++) {
				// getString throws on any missing key, so one incomplete item fails the whole
				// parse and the method returns null.
				JSONObject job = jsonArray.getJSONObject(i);
				String channelID = job.getString("channelID");
				String matchID = job.getString("matchID");
				String team = job.getString("team");
				String time = job.getString("time");
				String score = job.getString("score");
				String name = job.getString("name");
				String sDatetime = job.getString("detail");
				String quality = job.getString("quality");
				String channel = job.getString("channel");
				String status = job.getString("status");
				String sUrl = job.getString("url");
				String getTime = "";
				// The constructor's argument order differs from the read order (status after url,
				// score and channel last), so it must stay matched to the ChannelDetails
				// constructor.
				datas.add(new ChannelDetails(channelID, matchID, team, time, name,sDatetime, quality, sUrl, status,getTime,score,channel));
			}
		} catch (Exception e) {
			datas = null;
			e.printStackTrace();
		}
		return datas;
	}
	
}
