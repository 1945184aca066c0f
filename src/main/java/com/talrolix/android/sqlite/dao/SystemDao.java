/*
 * Gives one shared DAO for a fixed database file at version 1, passing an empty table-class list
 * to the helper.
 */
package com.talrolix.android.sqlite.dao;

import android.content.Context;

public class SystemDao extends AbstractDao {
	private static String databaseName = "meapsdk.db"; // SQLITE文件名
	private static int version = 1; // 数据库版本
	private static Class<? extends Po>[] classes = new Class[] {}; // 对于SQLite需要创建以及更新的表格
	private static SystemDao meapDao = null;

	public SystemDao(Context context) {
		super(context, databaseName, version, classes);
	}

	/**
	 * The first call's Context creates the instance; later calls return it and ignore their
	 * Context.
	 */
	public static SystemDao getInstance(Context context) {
		if (meapDao == null) {
			meapDao = new SystemDao(context);
		}
		return meapDao;
	}
}
