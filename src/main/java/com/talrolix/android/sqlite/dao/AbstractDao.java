/*
 * Maps Po subclasses to rows of one SQLite database through a single writable handle opened by the
 * constructor. Queries build SQL from the table and key-column names SQLBeanHelper returns, and
 * SQLCrudHelper turns cursors into bean lists and beans into ContentValues or column maps. Most
 * methods catch their own exceptions, print them, and report failure as false or null; the void
 * updates report nothing. insertOrUpdate builds on getByPk and insert, and insertOpenTransaction
 * runs insertOrUpdate for each item inside one transaction.
 */
package com.talrolix.android.sqlite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talrolix.android.sqlite.helper.SQLBeanHelper;
import com.talrolix.android.sqlite.helper.SQLCrudHelper;
import com.talrolix.android.sqlite.helper.SQLiteDatabaseHelper;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AbstractDao implements ISqlDao {

	/**
	 * Log tag for the transaction and empty-update messages.
	 */
	private String tag = AbstractDao.class.getSimpleName();

	protected SQLiteDatabase sqLiteDatabase;

	public AbstractDao(Context context, String databaseName, int version,
			Class<? extends Po>[] classs) {
		// getWritableDatabase is not wrapped in a try, so a failure to open propagates out of the
		// constructor.
		this.sqLiteDatabase = new SQLiteDatabaseHelper(context, databaseName,
				version, classs).getWritableDatabase();
	}

	public <T extends Po> boolean clearTable(Class<T> clazz) {
		boolean result = false;
		try {
			// A null where clause deletes every row, and the returned row count is ignored, so an
			// already empty table still yields true.
			sqLiteDatabase.delete(SQLBeanHelper.getTableName(clazz), null, null);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public Cursor findBySql(String sql, String[] arrayStr) {
		Cursor cursor = null;
		try {
			// The caller owns the returned cursor and must close it; null means the query threw.
			cursor = this.sqLiteDatabase.rawQuery(sql, arrayStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cursor;
	}

	@Override
	public <T extends Po> List<T> findBySql(Class<T> tClass, String where,
			String[] arrayStr) {
		List<T> list = null;
		Cursor cursor = null;
		try {
			StringBuffer selectSql = new StringBuffer();
			// where is appended as raw text and must be non-empty, e.g. where "age > ?" with
			// {"18"} gives "SELECT * FROM <table> WHERE age > ?".
			selectSql.append("SELECT * FROM ")
					.append(SQLBeanHelper.getTableName(tClass)).append(" WHERE ")
					.append(where);
			cursor = sqLiteDatabase.rawQuery(selectSql.toString(), arrayStr);
			// The list is built before the finally block closes the cursor, so the beans do not
			// depend on it.
			list = SQLCrudHelper.getListByCursor(cursor, tClass);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		return list;
	}

	public <T extends Po> List<T> findBySqlDistinct(Class<T> tClass,
			String[] columns, String selection,
			String[] selectionArgs) {
		Cursor cursor = null;
		try {
			// DISTINCT query: columns picks the columns, and the other two are the
			// selection and its arguments.
			cursor = sqLiteDatabase.query(true,
					SQLBeanHelper.getTableName(tClass), columns,
					selection, selectionArgs, null, null, null, null,
					null);
			// Returning inside try still runs the finally block, which closes the cursor after the
			// list is built.
			return SQLCrudHelper.getListByCursor(cursor, tClass);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
	}

	/**
	 * 根据主键获取对象
	 */
	public <T extends Po> T getByPk(Class<T> tClass, Object pk) {
		Cursor cursor = null;
		try {
			// The thrown exception is caught below, so a null key and a missing row both return
			// null.
			if(pk == null){
				throw new RuntimeException("主键值为空");
			}
			StringBuffer selectSql = new StringBuffer();
			selectSql.append("SELECT * FROM ").append(
					SQLBeanHelper.getTableName(tClass))
					.append(" WHERE ");
			selectSql.append(SQLBeanHelper.getPKInTable(tClass)).append(" = ?");
			// The key is bound as its toString text, e.g. 42 becomes "42".
			String[] arrayStr = new String[] { pk.toString() };
			cursor = sqLiteDatabase.rawQuery(selectSql.toString(), arrayStr);
			List<T> list = SQLCrudHelper.getListByCursor(cursor, tClass);
			// If several rows match, only the first is returned.
			if (null != list && list.size() > 0) {
				return list.get(0);
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * 返回所有项
	 * 
	 * @param tClass
	 */
	@Override
	public <T extends Po> List<T> getList(Class<T> tClass) {
		List<T> list = null;
		Cursor cursor = null;
		try {
			StringBuffer selectSql = new StringBuffer();
			selectSql.append("SELECT * FROM ").append(
					SQLBeanHelper.getTableName(tClass));
			// No placeholders, so no selection arguments.
			cursor = sqLiteDatabase.rawQuery(selectSql.toString(), null);
			list = SQLCrudHelper.getListByCursor(cursor, tClass);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		return list;
	}

	@Override
	public <T extends Po> boolean insert(T bean) {
		boolean result = true;
		try {
			// SQLiteDatabase.insert returns -1 on failure, otherwise the new row id.
			result = sqLiteDatabase.insert(SQLBeanHelper.getTableName(bean), null,
					SQLCrudHelper.getContentValues(bean)) != -1;
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * 带事务的批量插入和更新
	 * 
	 * @param list
	 */
	public <T extends Po> void insertOpenTransaction(List<T> list) {
		
		// Until setTransactionSuccessful is called, endTransaction rolls back every write made
		// since this call.
		sqLiteDatabase.beginTransaction();

		boolean result = true;
		for (T t : list) {
			// The loop does not stop at a failure, so every item is attempted.
			if (!insertOrUpdate(t)) {
				result = false;
			}
		}
		// Only when all items succeed is the batch committed; one failure rolls back the earlier
		// successful items too.
		if (result) {
			sqLiteDatabase.setTransactionSuccessful();
		} else {
			Log.e(tag, "事务执行失败!");
		}
		sqLiteDatabase.endTransaction();
	}

	@Override
	public <T extends Po> boolean insertOrUpdate(T bean) {
		boolean result = true;
		try {
			Object pkObject = SQLBeanHelper.getFieldValue(bean, bean.getPK());
			// A null key makes getByPk return null, so such a bean goes to insert; an existing key
			// costs one query plus one update.
			if (getByPk(bean.getClass(), pkObject) != null) {
				// The updated-row count is ignored, so result stays true even if no row changed.
				this.sqLiteDatabase.update(SQLBeanHelper.getTableName(bean),
						SQLCrudHelper.getContentValues(bean),
						SQLBeanHelper.getPKInTable(bean) + " = ?",
						new String[] { pkObject.toString() });
			} else {
				result = insert(bean);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	@Override
	public <T extends Po> boolean remove(T bean) {
		boolean result = true;
		try {
			String pk = SQLBeanHelper.getPKInTable(bean);
			Object pkValue = SQLBeanHelper.getFieldValue(bean, bean.getPK());
			if(pkValue == null){
				throw new RuntimeException("主键值为空");
			}
			String sql = "delete from " + SQLBeanHelper.getTableName(bean) + " where "
					+ pk + " = ?";
			Object[] bindArgs = new Object[] { pkValue };
			// execSQL returns nothing, so true is returned even when no row matched the key.
			this.sqLiteDatabase.execSQL(sql, bindArgs);
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	@Override
	public <T extends Po> boolean remove(Class<T> tClass, String where,
			Object[] arrayArgs) {
		boolean result = true;
		try {
			// arrayArgs are bound to the ? marks in where, in order.
			String sql = "delete from " + SQLBeanHelper.getTableName(tClass)
					+ " where " + where;
			this.sqLiteDatabase.execSQL(sql, arrayArgs);
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	@Override
	public <T extends Po> void update(T bean) {
		try {
			Object pkObject = SQLBeanHelper.getFieldValue(bean, bean.getPK());
			if (pkObject == null) {
				// Thrown only to reach the catch below; the caller gets no signal.
				throw new Exception("主键值为空");
			}
			ContentValues contentValues = SQLCrudHelper.getContentValues(bean);
			StringBuilder where = new StringBuilder();
			where.append(SQLBeanHelper.getPKInTable(bean)).append(" = ?");
			this.sqLiteDatabase.update(
					SQLBeanHelper.getTableName(bean), contentValues,
					where.toString(), new String[] { pkObject.toString() });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public <T extends Po> void update(T bean,String[] updateNeedFields) {
		try {
			Map<String, Object> updateAttributeMap = SQLCrudHelper.getAttributeValue(bean,updateNeedFields);
			StringBuffer sql = new StringBuffer("UPDATE").append(" ");
			sql.append(SQLBeanHelper.getTableName(bean)).append(" ").append("SET").append(" ");
			if(null != updateAttributeMap && updateAttributeMap.size() > 0){
				// One slot more than the fields, kept for the key value bound to the final
				// placeholder.
				Object[] bindArgs = new Object[updateAttributeMap.size() + 1];
				Iterator<String> mapKeyItr = updateAttributeMap.keySet().iterator();
				int position = 0;
				while(mapKeyItr.hasNext()){
					String mapKey = mapKeyItr.next();
					Object mapValue = updateAttributeMap.get(mapKey);
					// Keys and values are added in the same loop, so placeholders and bindArgs
					// stay aligned, e.g. fields name and age give "UPDATE t SET name = ?,age = ?,"
					// with bindArgs [name, age, pk].
					sql.append(mapKey).append(" = ").append("?").append(",");
					bindArgs[position++] = mapValue;
				}
				Object pkValue = SQLBeanHelper.getFieldValue(bean, bean.getPK());
				if (pkValue == null) {
					throw new RuntimeException("主键值为空");
				}
				bindArgs[position] = pkValue;
				// Drops the trailing comma before the where clause is appended.
				sql.deleteCharAt(sql.toString().lastIndexOf(','));
				sql.append(" ").append("where").append(" ").append(SQLBeanHelper.getPKInTable(bean).toString()).append(" = ").append("?");
				sqLiteDatabase.execSQL(sql.toString(), bindArgs);
			}else{
				// An empty or null column map runs no SQL.
				Log.i(tag, "no field to update!");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
