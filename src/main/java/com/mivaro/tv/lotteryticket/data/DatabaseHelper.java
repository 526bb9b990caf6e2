/*
 * Opens the app's SQLite database at schema version 19 and keeps one writable connection for the
 * whole process. getDatabase lazily creates a single helper and caches the database it opens, so
 * every DAO shares that connection. Schema creation builds the user, search history and shopping
 * cart tables. A version upgrade drops all three tables and rebuilds them, which discards every
 * stored row.
 */
package com.mivaro.tv.lotteryticket.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {

	/** SQLiteDatabase */
	private static SQLiteDatabase database = null;

	private static DatabaseHelper instance;

	private DatabaseHelper(Context context) {
		// Raising this version number makes existing installs run onUpgrade, which empties all
		// three tables.
		super(context, "SUNINGLOTTERYTV.DB", null, 19);
	}

	public static SQLiteDatabase getDatabase(Context context) {
		// Only the first call's context is used; later calls return the cached database whatever
		// context they pass.
		if (database == null) {
			if (instance == null) {
				instance = new DatabaseHelper(context);
			}
			database = instance.getWritableDatabase();
		}
		return database;
	}

	@Override
	protected final void finalize() {
		close();
		try {
			super.finalize();
		} catch (Throwable e) {
		}
	}

	@Override
	public final void onCreate(SQLiteDatabase database) {
		database.beginTransaction();

		String sql = "create table if not exists user(user_id text primary key,"
				+ "login_name text ,"
				+ "login_password text ,"
				+ "login_time text ,"
				+ "is_login integer)";
		database.execSQL(sql);

		sql = new StringBuilder(128)
				.append("create table if not exists table_history(keyword text primary key,")
				.append("type text,").append("date text)").toString();
		database.execSQL(sql);

		sql = new StringBuilder(128)
				.append("create table if not exists shopcart")
				.append("(_id integer primary key,").append("product_id text,")
				.append("product_number text,").append("product_name text,")
				.append("product_quantity integer,")
				.append("product_price text,").append("product_city_id text,")
				.append("user_account_id text,")
				.append("is_cannt_check integer,").append("is_checked integer)")
				.toString();
		database.execSQL(sql);

		database.setTransactionSuccessful();
		database.endTransaction();
	}

	@Override
	public final void onUpgrade(SQLiteDatabase database, int oldVersion,
			int newVersion) {
		database.execSQL("DROP TABLE IF EXISTS user");
		database.execSQL("DROP TABLE IF EXISTS shopcart");
		database.execSQL("DROP TABLE IF EXISTS table_history");
		onCreate(database);
	}
}
