/*
 * Lets SQLiteOpenHelper create and rebuild the tables for a fixed array of Po classes. onCreate
 * runs createTable for each class in array order. onUpgrade drops every table and then calls
 * onCreate, so an upgrade discards all stored rows.
 */
package com.talrolix.android.sqlite.helper;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.talrolix.android.util2.Logger;
import com.talrolix.android.sqlite.dao.Po;

import java.lang.reflect.InvocationTargetException;

/** 
 * 建表、更新、删表都放在这里
 * 
 */
public class SQLiteDatabaseHelper extends android.database.sqlite.SQLiteOpenHelper {
	private String tag = SQLiteDatabaseHelper.class.getSimpleName();
	/**
	 * The Po classes whose tables are managed here. The constructor keeps the array it is given by
	 * reference.
	 */
	private Class<? extends Po>[] classes;
	@SuppressWarnings("unused")
	private String databaseName;
	@SuppressWarnings("unused")
	private int version;
	
	public SQLiteDatabaseHelper(Context context, String name, int version, Class<? extends Po>[] _class_s) {
		// Passing a null cursor factory makes SQLite use its default cursors.
		super(context, name, null, version);
	    this.classes = _class_s;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		Logger.debug(SQLiteDatabaseHelper.class, " create table");
		for (int i=0;i<classes.length;i++) {
			// Each class is tried on its own; a failing table is logged and the failure is
			// rethrown, so the database is not opened with that table missing.
			try {
				db.execSQL(SQLProduceHelper.createTable(classes[i]));
			} catch (SQLException e) {
				e.printStackTrace();
				throw e;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				throw e;
			} catch (NoSuchMethodException e) {
				Log.e(tag, "没有默认的构造方法");
				e.printStackTrace();
				throw new RuntimeException(e);
			} catch (InstantiationException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			} catch (InvocationTargetException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		}
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		for (int i=0;i<classes.length;i++) {
			try {
				// Drop failures are only printed, so the loop goes on to the remaining tables and
				// onCreate still runs. Because createTable uses CREATE TABLE IF NOT EXISTS, a
				// table that failed to drop keeps its old schema.
				db.execSQL(SQLProduceHelper.dropTable(classes[i]));
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	    onCreate(db);
	}

}
