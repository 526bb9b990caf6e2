/*
 * Receives broadcasts and, for the random_doublechromosphere action only, asks its
 * RandomPickHelper for a random pick. It also exposes a ChaseHelper store as a public field.
 */
package com.mivaro.tv.lotteryticket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mivaro.tv.lotteryticket.component.RandomPickHelper;

public class AppModel extends BroadcastReceiver{
	
	//投注号码本地仓库组件类
	public ChaseHelper store = new ChaseHelper();
	
	//机选组件
	public RandomPickHelper randomHelper = new RandomPickHelper();
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if("random_doublechromosphere".equals(intent.getAction())){
			randomHelper.randomPick();
		}
		
	}

}
