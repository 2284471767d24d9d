/*
 * Opens the SQLite file custom.db at schema version 1, which holds one table, CUSTOM, of nickname,
 * hx_username and avatar columns keyed by hx_username. getInstance lazily builds one helper, and
 * getDatabase caches one writable connection in a static field so all callers share it.
 */
package com.brametec.planner.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 自定义对象数据库帮助类
 */
public class DBCustomHelper extends SQLiteOpenHelper {

    /**
     * The single helper; once set by getInstance it is kept for the life of the process.
     */
    public static DBCustomHelper instance;

    public static SQLiteDatabase sharedDatabase;
    public SQLiteDatabase database = null ;

    public DBCustomHelper(Context context) {
        super(context,"custom.db",null,1);
    }

    /**
     * Later calls ignore their context and return the helper built on the first call.
     */
    public static DBCustomHelper getInstance(Context context){
        if (instance == null){
            synchronized (DBCustomHelper.class){
                if (instance == null){
                    instance = new DBCustomHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Opens the writable database on the first call and hands back that same static connection
     * afterwards.
     */
    public SQLiteDatabase getDatabase(){
        if (sharedDatabase == null){
            sharedDatabase = getWritableDatabase();
        }
        return sharedDatabase;
    }

    @Override
    public synchronized void close() {
        if (database != null){
            database.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when custom.db does not exist yet; because hx_username is the primary key, a
        // second row with the same name cannot be inserted.
        db.execSQL("create table CUSTOM"
                +"(nike_name varchar(225),"
                +"hx_username varchar(225) primary key,"
                +"user_avatar varchar(225))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
