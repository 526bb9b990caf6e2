/*
 * One single-bet match entry: team names, timing, three odds strings and three result slots, plus
 * its positions in the lists that show it. getSelectSize counts how many result slots are chosen.
 */
package com.mivaro.tv.lotteryticket.bean;

import java.util.Arrays;

/**
 * 竞彩单式投注.
 */
public class FootballBean {
	
	private String itemId;                            // 该场次ID
	private String host;                                 // 主队名称
	private String guest;                                // 客队名称
	private String endTime;                              // 该场比赛结束时间
	private String expect;                               // 该场比赛期数（当前默认）
	private String id;                                   // 该场比赛ID--接口相关
	/**
	 * Three empty strings until set, so each slot reads as empty text rather than null.
	 */
	private String[] oddsArr = new String[]{"","",""};           // 每个玩法该场的赔率
	/**
	 * A slot of -1 means not chosen; any value of 0 or more counts as chosen in getSelectSize.
	 */
	private int[] hostScore = new int[]{-1,-1,-1};	            // 该场竞猜结果，默认为-1，表示未选择
	private int childPosition;                              //  该场竞彩在玩法中的位置
	private int groupPosition;                              // 该场竞彩在足球竞彩中的位置
	private int position;                                    // 该场竞彩在所有数据中的位置.
	
	
	public int getChildPosition() {
		return childPosition;
	}
	public String getEndTime() {
		return endTime;
	}
	public String getExpect() {
		return expect;
	}
	public int getGroupPosition() {
		return groupPosition;
	}
	public String getGuest() {
		return guest;
	}
	public String getHost() {
		return host;
	}
	/**
	 * Returns the array itself, so writing into it changes this entry's selection directly.
	 */
	public int[] getHostScore() {
		return hostScore;
	}
	public String getId() {
		return id;
	}
	public String getItemId() {
		return itemId;
	}
	public String[] getOddsArr() {
		return oddsArr;
	}
	public int getPosition() {
		return position;
	}
	
	/**
	 * 计算已选中结果数.
	 *
	 * @return 已选中结果数.
	 */
	public int getSelectSize() {
	    int count=0;
	    // Uses the current array length, so an array of any size from setHostScore is counted;
	    // {-1, 0, 2} gives 2.
	    for (int i = 0; i < hostScore.length; i++) {
			if (hostScore[i]>=0) {
				count++;
			}
		}
	    return count;
	}
	
	public void setChildPosition(int childPosition) {
		this.childPosition = childPosition;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setExpect(String expect) {
		this.expect = expect;
	}
	public void setGroupPosition(int groupPosition) {
		this.groupPosition = groupPosition;
	}
	public void setGuest(String guest) {
		this.guest = guest;
	}
	public void setHost(String host) {
		this.host = host;
	}
	/**
	 * Stores the caller's array as is; passing null makes getSelectSize throw
	 * NullPointerException.
	 */
	public void setHostScore(int[] hostScore) {
		this.hostScore = hostScore;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public void setOddsArr(String[] oddsArr) {
		this.oddsArr = oddsArr;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	@Override
	public String toString() {
		// Prints only itemId, host, the result slots and expect; the other fields are left out.
		return "FootballBean [itemId=" + itemId + ", host=" + host
				+ ", hostScore=" + Arrays.toString(hostScore) + ", expect="
				+ expect + "]";
	}

	
	
}
