/*
 * Opens a per-user SQLite database through SQLiteOpenHelper, creating four tables at schema
 * version 6 and migrating older files step by step. One shared helper lives in a static field:
 * getInstance builds it on first use, and closeDatabase closes its connection and clears the
 * field. Because the file name comes from the current user, a user change needs closeDatabase
 * before the next getInstance to reach the new user's file.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.ui.ChatHelper;

public class ChatDbHelper extends SQLiteOpenHelper {
	private static final int DATABASE_VERSION = 6;

	public static ChatDbHelper instance;

	public ChatDbHelper(Context context) {
		super(context, getDbName(), null, DATABASE_VERSION);
	}

	/**
	 * Passing the application context keeps the shared helper from holding on to a short-lived
	 * screen context.
	 */
	public static ChatDbHelper getInstance(Context ctx) {
		if (instance == null) {
			instance = new ChatDbHelper(ctx.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Read once, when the helper is built; for example, current user name u1 gives the file
	 * u1_demo.db.
	 */
	public static String getDbName() {
		return ChatHelper.getInstance().getCurrentUserName() + "_demo.db";
	}

	/**
	 * Opens the writable database only to close it; any failure is printed, and the field is
	 * cleared either way.
	 */
	public void closeDatabase() {
		if (instance != null) {
			try {
				SQLiteDatabase db = instance.getWritableDatabase();
				db.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

			instance = null;
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "CREATE TABLE uers (" + "nick TEXT, " + "avatar TEXT, "
				+ "username TEXT PRIMARY KEY);";
		db.execSQL(sql);

		sql = "CREATE TABLE new_friends_msgs (" + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "username TEXT, " + "groupid TEXT, " + "groupname TEXT, " + "reason TEXT, "
				+ "status INTEGER, " + "isInviteFromMe INTEGER, " + "unreadMsgCount INTEGER, "
				+ "time TEXT, " + "groupinviter TEXT); ";
		db.execSQL(sql);

		sql = "CREATE TABLE pref (disabled_groups TEXT, disabled_ids TEXT);";

		db.execSQL(sql);

		sql = "CREATE TABLE robots (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT);";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(
			SQLiteDatabase db,
			int oldVersion,
			int newVersion
	 ) 
	{
		// Each step runs when the stored version is below its number; a version 3 file runs steps
		// 4, 5 and 6 in that order and ends with the same tables and columns that onCreate builds.
		if (oldVersion < 2)
		{
			String sql = "ALTER TABLE uers ADD COLUMN avatar TEXT ;";
			db.execSQL(sql);
		}
		if (oldVersion < 3) 
		{
			String sql = "CREATE TABLE pref (disabled_groups TEXT, disabled_ids TEXT);";
			db.execSQL(sql);
		}
		if (oldVersion < 4) 
		{
			String sql = "CREATE TABLE robots (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT);";
			db.execSQL(sql);
		}
		if (oldVersion < 5) 
		{
			String sql = "ALTER TABLE new_friends_msgs ADD COLUMN unreadMsgCount INTEGER ;";
			db.execSQL(sql);
		}
		if (oldVersion < 6)
		{
			String sql = "ALTER TABLE new_friends_msgs ADD COLUMN groupinviter TEXT;";
			db.execSQL(sql);
		}
	}
}
