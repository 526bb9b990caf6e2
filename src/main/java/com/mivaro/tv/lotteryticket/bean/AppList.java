/*
 * Holds the app's shared lottery lists and the pending batch order; every list field starts as an
 * empty ArrayList, and each setter stores the caller's list reference rather than a copy.
 */
package com.mivaro.tv.lotteryticket.bean;

import java.util.ArrayList;

public class AppList {

	public ArrayList<Ball> selectLottery = new ArrayList<Ball>();   // 普通彩种，玩家选号列表
	
	public LotteryBean lottery;                                                  //  即将支付批次单
	/**
	 * LotteryPayment reads this list through getRandomLottery.
	 */
	public ArrayList<Ball> randomLottery = new ArrayList<Ball>(); // 普通彩种，随机选号列表
	/**
	 * Neither history list has an accessor here, so other code reaches both through the public
	 * fields.
	 */
	public ArrayList<LotteryBean> historyPublishLottery =new ArrayList<LotteryBean>(); // 历史机选记录
	public ArrayList<LotteryBean> myHistoryLottery =new ArrayList<LotteryBean>(); // 我的彩票
	
	public LotteryBean generateLottery(ArrayList<Ball> list){
		int count =0;
		for (Ball ball : list) {
			if(ball.getBallColor()==Ball.REDBALL){
				count++;
			}
		}
		int lotteryNum = list.size();
		DoubleChromosphereBean doubleChromosphereBean = new DoubleChromosphereBean();
		doubleChromosphereBean.setLotteryNum(0);
		return null;		
	}

	public LotteryBean getLottery() {
		return lottery;
	}

	public ArrayList<Ball> getRandomLottery() {
		return randomLottery;
	}

	public ArrayList<Ball> getSelectLottery() {
		return selectLottery;
	}
	public void setLottery(LotteryBean lottery) {
		this.lottery = lottery;
	}

	public void setRandomLottery(ArrayList<Ball> randomLottery) {
		this.randomLottery = randomLottery;
	}

	public void setSelectLottery(ArrayList<Ball> selectLottery) {
		this.selectLottery = selectLottery;
	}	

	
}
