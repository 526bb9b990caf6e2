/*
 * Gives each DAO a db field set to the shared database, opened with the application instance as
 * its context.
 */
package com.mivaro.tv.lotteryticket.data.dao;

import android.database.sqlite.SQLiteDatabase;

import com.mivaro.tv.lotteryticket.LotteryTicketApplication;
import com.mivaro.tv.lotteryticket.data.DatabaseHelper;

public abstract class BaseDao {
	public SQLiteDatabase db = DatabaseHelper.getDatabase(LotteryTicketApplication.getInstance());
	
	BaseDao() {
	}
}
