/*
 * Keeps remembered login accounts in the user table through one lazily created instance. saveUser
 * clears every row's login flag before writing the given user, so only the row just saved can
 * carry a set flag. listUsers reads ids and names back, newest login first.
 */
package com.mivaro.tv.lotteryticket.data.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.mivaro.tv.lotteryticket.data.model.User;

import java.util.ArrayList;
import java.util.List;

public final class UserDao extends BaseDao {
    private static UserDao instance = null;

    public static UserDao getInstance() {
        if (instance == null) {
            instance = new UserDao();
        }
        return instance;
    }

    public final void saveUser(User user) {
        String[] columns = {"login_name"};
        ContentValues cv = new ContentValues();
        cv.put("is_login", 0);
        // A null where clause updates every row, and this runs even when the insert below is
        // skipped, so a blank login name still clears everyone's flag.
        db.update("user", cv, null, null);
        Cursor cursor = db.query("user", columns, "login_name=?", new String[]{user.getLoginName()}, null, null, null);
        if (cursor.moveToFirst()) {
            ContentValues values = new ContentValues();
            values.put("login_name", user.getLoginName());
            values.put("login_password", user.getLoginPassword());
            values.put("login_time", user.getLoginTime());
            values.put("is_login", user.getIsLogin());
            db.update("user", values, "login_name=?", new String[]{user.getLoginName()});
        } else {
          // Blank names are never inserted; a user_id already held by another row makes the insert
          // return -1 without adding a row.
          if (!TextUtils.isEmpty(user.getLoginName())) {
                ContentValues values = new ContentValues();
                values.put("user_id", user.getId());
                values.put("login_name", user.getLoginName());
                values.put("login_password", user.getLoginPassword());
                values.put("login_time", user.getLoginTime());
                values.put("is_login", user.getIsLogin());
                db.insert("user", null, values);
            }
        }
        cursor.close();
    }

    public final List<User> listUsers() {
        String[] columns = {"user_id", "login_name"};
        Cursor cursor = db.query("user", columns, null, null, null, null, "login_time DESC");
        // An empty table returns null rather than an empty list; login_time is a text column, so
        // the descending order compares strings.
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        List<User> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            User user = new User();
            user.setId(cursor.getString(0));
            user.setLoginName(cursor.getString(1));
            // Rows with blank names are skipped, so a non-empty table can still produce an empty
            // list.
            if (!TextUtils.isEmpty(user.getLoginName())) {
                list.add(user);
            }
        }
        cursor.close();
        return list;
    }
}
