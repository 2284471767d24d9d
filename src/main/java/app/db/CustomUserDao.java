/*
 * Writes and reads user rows in the CUSTOM table of the database that DBCustomHelper hands out.
 * One shared instance keeps the context used to reach that helper. saveUser stores one row of
 * nickname, chat username and avatar; loadUsers reads every row into CustomUser objects and leaves
 * the last one read in lastUser.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brametec.planner.db.DBCustomHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * save and query CUSTOM table in database
 * 
 */
public class CustomUserDao {

	public CustomUser lastUser;
	public Context context;
	public static CustomUserDao instance;

	public CustomUserDao(Context applicationContext) {
		context = applicationContext;
	}

	/**
	 * The second null check inside the lock stops two threads that both saw null from each
	 * building an instance.
	 */
	public static CustomUserDao getInstance(Context applicationContext) {
		if (instance == null) {
			synchronized (CustomUserDao.class) {
				if (instance == null) {
					instance = new CustomUserDao(applicationContext);
				}
			}
		}
		return instance;
	}

	public void saveUser(String nikeName, String hxUsername, String userAvatar) {
		DBCustomHelper dbHelper = DBCustomHelper.getInstance(context);
		SQLiteDatabase db = dbHelper.getDatabase();
		if (!db.isOpen()) {
			db.beginTransaction();
			db.setTransactionSuccessful();
		}

		ContentValues values = new ContentValues();

		values.put("nike_name", nikeName);
		values.put("hx_username", hxUsername);
		values.put("user_avatar", userAvatar);
		
		// replace removes any row clashing with a unique constraint before inserting, and returns
		// the new row id or -1 on error; that result is only printed.
		long rowId = db.replace("CUSTOM", null, values);
		System.out.print("----------" + rowId);
		values.clear();

	}

	// 将数据库中的 用户信息转化成 list
	public List<CustomUser> loadUsers() {
		List<CustomUser> list = new ArrayList<CustomUser>();
		DBCustomHelper dbHelper = DBCustomHelper.getInstance(context);
		SQLiteDatabase db = dbHelper.getDatabase();
		Cursor cursor = db.query("CUSTOM", null,
				null, null, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {

				String nikeName = cursor.getString(cursor
						.getColumnIndex("nike_name"));
				String hxUsername = cursor.getString(cursor
						.getColumnIndex("hx_username"));
				String userAvatar = cursor.getString(cursor
						.getColumnIndex("user_avatar"));
				// Overwritten on every row, so after the loop it holds the final row, or keeps its
				// earlier value when the table is empty.
				lastUser = new CustomUser(nikeName, hxUsername, userAvatar);
				list.add(lastUser);
			}
		}
		cursor.close();

		return list;
	}

}
