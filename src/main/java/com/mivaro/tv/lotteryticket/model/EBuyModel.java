/*
 * Reads the logged-in account's name and password from the local user table through UserDao's
 * shared database; only the first matching row is used.
 */
package com.mivaro.tv.lotteryticket.model;

import android.content.Context;
import android.database.Cursor;

import com.mivaro.tv.lotteryticket.data.dao.UserDao;

import java.util.HashMap;
import java.util.Map;

/**
 * 易购启动时的登录账号
 */
public class EBuyModel {

	/**
	 * 查询user表中is_login=1的账号，没有时返回空的map
	 */
	public static Map<String, Object> queryLoginUser(Context context) {
		Map<String, Object> map = new HashMap<String, Object>();
		String[] columns = {"login_name", "login_password"};
		Cursor cursor = UserDao.getInstance().db.query("user", columns, "is_login=?", new String[]{"1"}, null, null, null);
		if (cursor.moveToFirst()) {
			// Indexes follow the columns array: 0 is login_name, 1 is login_password.
			map.put("login_name", cursor.getString(0));
			map.put("login_password", cursor.getString(1));
		}
		cursor.close();
		return map;
	}
}
