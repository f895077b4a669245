/*
 * Splits a team string at its first colon into two parts, e.g. "A:B" gives ["A","B"] and "A:B:C"
 * gives ["A","B:C"].
 */
package com.example.BOBO.tools;

/**
 * 对字符串操作-把比赛队伍字符串拆分为主队和客队
 * */
public class ReplaceStr {

	
	/**
	 * 按第一个冒号把字符串拆分为主队和客队，空串、没有冒号或只有冒号时返回null
	 * */
	private static String[] getStr(String mString){
		if(mString == null || mString.length() <= 0 || mString.indexOf(":") < 0 || mString.trim().equalsIgnoreCase(":")){
			return null;
		}
		String mZhu = mString.substring(0, mString.indexOf(":"));
		// Neither part is trimmed, so "A : B" yields "A " and " B".
		String mKe = mString.substring(mString.indexOf(":")+1, mString.length());
		return new String[]{ mZhu, mKe };
	}
	
	/**
	 * 获取主队和客队
	 * */
	public static String[] getTeam(String mString){
		return getStr(mString);
	}
	
	
}
