package com.talrolix.android.sqlite.dao;

import android.database.Cursor;

import java.util.List;

/**
 * CRUD over Po beans, with table and key names taken from the bean class.
 */
public interface ISqlDao {

	/**
	 * 清空表
	 * 
	 * @param tClass
	 */
	public <T extends Po> boolean clearTable(Class<T> tClass);

	/**
	 * 返回所有列表项
	 * 
	 * @param tClass
	 */
	public <T extends Po> List<T> getList(Class<T> tClass);

	/**
	 * 执行select语句 返回游标
	 * 
	 * @param sql
	 * @param arrayStr
	 *            查询参数
	 */
	public Cursor findBySql(String sql, String[] arrayStr);

	/**
	 * 根据where条件 返回列表
	 * 
	 * @param tClass
	 * @param where
	 * @param arrayStr
	 *            查询参数
	 */
	public <T extends Po> List<T> findBySql(Class<T> tClass, String where,
			String[] arrayStr);

	/**
	 * 去重查询指定字段
	 */
	public <T extends Po> List<T> findBySqlDistinct(Class<T> tClass,
			String[] columns, String selection,
			String[] selectionArgs);

	/**
	 * 根据主键获取对象
	 * 
	 * @param tClass
	 * @param pk
	 */
	public <T extends Po> T getByPk(Class<T> tClass, Object pk);

	/**
	 * 插入某项
	 * 
	 * @param bean
	 */
	public <T extends Po> boolean insert(T bean);

	/**
	 * 插入或更新项
	 * 
	 * @param bean
	 */
	public <T extends Po> boolean insertOrUpdate(T bean);

	/**
	 * 删除某项
	 * 
	 * @param bean
	 */
	public <T extends Po> boolean remove(T bean);

	/**
	 * 根据查询语句 删除项
	 * 
	 * @param tClass
	 * @param where
	 * @param arrayArgs
	 */
	public <T extends Po> boolean remove(Class<T> tClass, String where,
			Object[] arrayArgs);

	/**
	 * 按主键更新某项
	 * 
	 * @param bean
	 */
	public <T extends Po> void update(T bean);

	/**
	 * Updates only the named fields of the row matching the bean's primary key. Does nothing when
	 * no field values are found.
	 */
	public <T extends Po> void update(T bean,String[] updateNeedFields);

	/**
	 * Writes every item with insertOrUpdate inside one transaction, committed only when all of
	 * them report success.
	 */
	public <T extends Po> void insertOpenTransaction(List<T> list);

}
