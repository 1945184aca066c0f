package com.talrolix.android.sqlite.dao;

import android.content.Context;

import com.talrolix.android.utils.AndroidUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserDao extends AbstractDao {
	private static String databaseName; // SQLITE文件名
	private static int version; // 数据库版本
	private static Class<? extends Po>[] classes; // 对于SQLite需要创建以及更新的表格
	private static UserDao userDao = null;

	public UserDao(Context context) {
		super(context, databaseName, version, classes);
	}

	/**
	 * Re-reads sqlite.con on every call, but only the first call builds the instance, so later
	 * reads do not change it.
	 */
	public static UserDao getInstance(Context context) {
		prepare(context);
		if (userDao == null) {
			userDao = new UserDao(context);
		}
		return userDao;
	}

	/**
	 * 从 sqlite.con 读取数据库配置
	 * @param context
	 */
	private static void prepare(Context context) {
		try {
			String assetText = AndroidUtils.readAssetText(
					context.getResources(), "sqlite.con");
			// If the text is null, the static fields keep their earlier values, null and 0 before
			// any success. If parsing fails, an IllegalStateException is thrown.
			if (null != assetText) {
				JSONObject jsonObject = new JSONObject(assetText);
				databaseName = jsonObject.getString("databaseName");
				version = jsonObject.getInt("databaseVerison");
				JSONArray jsonArray = jsonObject.getJSONArray("tables");
				classes = new Class[jsonArray.length()];
				for (int i = 0; i < jsonArray.length(); i++) {
					// Each entry must be a fully qualified class name. An unknown name throws,
					// and the IllegalStateException below is thrown.
					classes[i] = (Class<? extends Po>) Class
							.forName(jsonArray.getString(i));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new IllegalStateException("sqlite.con could not be read", e);
		}
	}
}
