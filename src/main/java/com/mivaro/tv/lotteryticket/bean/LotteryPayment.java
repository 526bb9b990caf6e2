/*
 * Prices a pick from a flat list of balls, counting reds by color and treating every other ball as
 * blue, and totals a stored LotteryBean. The combination math matches BallManager but reads the
 * counts from the list.
 */
package com.mivaro.tv.lotteryticket.bean;

import android.util.Log;

import java.util.ArrayList;

public class LotteryPayment {

	public AppList appList=new AppList();                                // 彩票对象管理容器
	
	/**
	 * Same falling product as BallManager.arrangement: arrangement(7, 5) = 7*6*5*4*3 = 2520.
	 */
	private int arrangement(int base,int num){
		int c=1;
		while(num>0){
			c*=base;
			base--;
			num--;
		}
		return c;
	}
	
	
    /**
     * 计算普通彩种的当前方案的彩票批次单
     * @return
     */
	public int computeMultipleLottery(ArrayList<Ball> mSelectBall){
		int totalSize = mSelectBall.size();
		int red = 0;
		for (int i = 0; i < totalSize; i++) {
			if(mSelectBall.get(i).getBallColor()==Ball.REDBALL){
				red++;
			}
		}
		int lotteryNum = 0;
		int blue = totalSize - red;
		if (red<6||blue<=0) { 
            // 双色球最少选择6个红球，1个蓝球
            lotteryNum= 0;
        } else {
            // Returns money at 2 per bet: 6 red and 1 blue give 720/720 * 1 * 2 = 2.
            lotteryNum=arrangement(red, 6) /arrangement(6, 6)
                    * blue
                    * 2;
        }
		return lotteryNum;
	}
	
	public int computeMultipleLotteryForBigLotto(ArrayList<Ball> mSelectBall){
		int totalSize = mSelectBall.size();
		int red = 0;
		int lotteryNum = 0;
		for (int i = 0; i < totalSize; i++) {
			if(mSelectBall.get(i).getBallColor()==Ball.REDBALL){
				red++;
			}
		}
		int blue = totalSize - red;
		Log.d("computeMultipleLotteryForBigLotto"," ball : " +red+","+blue);
		if (red<5||blue<2) { 
			// 大乐透最少选择5个红球，2个蓝球
			lotteryNum= 0;
		} else {
			// Evaluated left to right, so the red set count is doubled before the blue pair count
			// multiplies in; 5 red and 3 blue give 1 * 2 * 3 = 6.
			lotteryNum=arrangement(red, 5) /arrangement(5, 5) * 2
					* (arrangement(blue, 2) / arrangement(2, 2));
		}
		return lotteryNum;
	}

	/**
	 * 根据彩票注数，购买倍数、追加，计算支付价格.
	 *
	 * @param lottery   彩票类型.
	 * @return 需要即将支付的金额
	 */
	public int computePayment(LotteryBean lottery){
		int amount = lottery.getAmount();
		int lotteryNum = lottery.getLotteryNum();
		int price = lottery.getPrice();
		return lotteryNum * amount * price;
	}
	
    /**
     * 计算不同彩种既定方案的彩种批次单
     * @return
     */
	public int computeSelectLotteryLottery(){
		
		ArrayList<Ball> ball = appList.getRandomLottery();
		int size = ball.size();
		return 0;
	}

	
	
}
