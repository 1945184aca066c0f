package com.talrolix.android.sqlite.dao;

/**
 * 数据库表对应的实体：每个实体声明自己的主键字段名
 */
public interface Po {

	/**
	 * @return 主键对应的 Java 字段名
	 */
	String getPK();
}
