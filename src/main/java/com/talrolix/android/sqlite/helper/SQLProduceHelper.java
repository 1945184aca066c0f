/*
 * Builds SQLite DDL text from Po classes by reflection. createTable produces one column definition
 * per declared field through getFieldSql and getFieldTypeSql, followed by a primary-key clause,
 * and dropTable produces the matching drop statement. Column and table names follow the same
 * AFieldName and ATable rules as SQLBeanHelper, so the DDL uses the same names as the CRUD
 * helpers. Constraints come from the ANotNull, ANotNullDefault, AUnique, AStringLength and
 * Autoincreament annotations.
 */
package com.talrolix.android.sqlite.helper;

import android.util.Log;

import com.talrolix.android.sqlite.annotation.AFieldName;
import com.talrolix.android.sqlite.annotation.ANotNull;
import com.talrolix.android.sqlite.annotation.ANotNullDefault;
import com.talrolix.android.sqlite.annotation.AStringLength;
import com.talrolix.android.sqlite.annotation.ATransient;
import com.talrolix.android.sqlite.annotation.AUnique;
import com.talrolix.android.sqlite.annotation.Autoincreament;
import com.talrolix.android.sqlite.dao.Po;

import java.lang.reflect.Field;

/** 
 * 用于构造 SQL
 */
public class SQLProduceHelper {
	private static String tag = SQLProduceHelper.class.getSimpleName();

	/** 
	 * 通过 Po 获取建表语句
	 * @param <T>
	 * @param clazz
	 * @return 
	 * @throws Exception 
	 */
	public static <T extends Po> String createTable(Class<T> clazz) throws Exception {
		StringBuffer s = new StringBuffer();
		
		// An instance is needed only to call getPK, so the class must have a public no-argument
		// constructor.
		T t = clazz.getConstructor().newInstance();
		
		s.append("CREATE TABLE IF NOT EXISTS `" + (SQLBeanHelper.getTableName(t) + "`(\n" ));
		// getPK returns a Java field name. It is matched against field names below and then
		// replaced by the column name.
		String pk = t.getPK();
		if(pk == null){
			throw new Exception("The bean's primary key is null");
		}
		Field[] fields = clazz.getDeclaredFields();
		boolean notContainPK = true; // 默认不包含pk
		Autoincreament annotation = null;
		for (int i = 0; i < fields.length; i++) {
			// The pk match is checked for every declared field, including transient ones, before
			// getFieldSql decides whether the field becomes a column.
			if(pk.equals(fields[i].getName())){
				//主键类型判断
				Log.d(tag, fields[i].getType().getName());
				String pkType = fields[i].getType().getSimpleName();
				notContainPK = false;
				if(SQLBeanHelper.isSupportPkType(pkType)){
					AFieldName field = fields[i].getAnnotation(AFieldName.class);
					if(null != field){
						pk = field.fieldName(); //使用表字段名称
					}
				}else{
					throw new Exception(fields[i].getType().getSimpleName()+",不支持的主键类型"+pkType);
				}
			}
			
			// Below, it only matters whether some field is auto-increment, because that column
			// declares its own primary key inside getFieldSql.
			if(fields[i].getAnnotation(Autoincreament.class) != null){
				annotation = fields[i].getAnnotation(Autoincreament.class);
			}
			
			String tmp = getFieldSql(fields[i]);
			if (tmp != null) {
				// Each column ends with a comma and a newline. The last comma is then either
				// followed by the PRIMARY KEY clause or removed below.
				s.append(tmp).append(",\n");
			}
		}
		
		if(notContainPK){
			throw new Exception("The bean's pk don't match");
		}
		
		// For a class User with pk id (int) and a field name (String), with no annotations, the
		// result is CREATE TABLE IF NOT EXISTS `User`(\n`id` INTEGER,\n`name`
		// VARCHAR(64),\nPRIMARY KEY (`id`)\n).
		if(annotation == null){
			s.append("PRIMARY KEY (`"+pk+"`)\n");
		}else{
			//有自增属性无需拼接主键语句
			s.deleteCharAt(s.lastIndexOf(","));
		}
		s.append(")");
		Log.i(tag, "Table sql: \n"+s.toString());
		return s.toString();
	}

	/** 
	 * 删表
	 * @param clazz
	 * @return 
	 */
	public static <T extends Po> String dropTable(Class<T> clazz) {
		String tableName = SQLBeanHelper.getTableName(clazz);
		// Unlike in createTable, the table name here is not wrapped in backticks.
		return "drop table if exists " + tableName;
	}

	/** 
	 * 根据注解及反射,返回拼装的字段语句
	 * @param field
	 * @return 
	 */
	private static String getFieldSql(Field field) {

		ATransient t = (ATransient) field.getAnnotation(ATransient.class);

		if (t != null)
			return null;
		if (field.getName().equals("serialVersionUID"))
			return null;
		StringBuffer sql = new StringBuffer();
		// 字段名
		AFieldName fieldName = field.getAnnotation(AFieldName.class);
		ANotNull notnull = field.getAnnotation(ANotNull.class);
		AStringLength sLength = field.getAnnotation(AStringLength.class);
		AUnique aUnique = field.getAnnotation(AUnique.class);
		ANotNullDefault defaultV = field.getAnnotation(ANotNullDefault.class);
		Autoincreament autoIncream = field.getAnnotation(Autoincreament.class);

		String type = field.getType().getSimpleName();
		String sName = fieldName != null ? fieldName.fieldName() : field.getName();
		// A missing AStringLength is passed as -1, which getFieldTypeSql maps to its default
		// length.
		type = getFieldTypeSql(type, sLength == null ? -1 : sLength.length());
		// A field of an unsupported type produces no column at all, so it is absent from the
		// table.
		if (type == null) {
			return null;
		}
		sql.append("`").append(sName).append("`").append(" ").append(type);

		// 自增
		if (autoIncream != null) {
			// An auto-increment column gets no NOT NULL, DEFAULT or UNIQUE, even when it carries
			// those annotations.
			sql.append(" PRIMARY KEY AUTOINCREMENT");
		} else {
			// 非空约束优先判断缺省值,没有才判断非空
			if (defaultV != null) {
				// The default is always quoted as a string literal, so defaultValue 0 gives NOT
				// NULL DEFAULT '0'. The default annotation alone is enough to add NOT NULL.
				sql.append(" NOT NULL DEFAULT ").append("'").append(defaultV.defaultValue()).append("'");
			} else {
				if (notnull != null) {
					sql.append(" NOT NULL");
				}
			}
			// 唯一约束
			if (aUnique != null) {
				sql.append(" UNIQUE");
			}
		}

		return sql.toString();
	}

	/** 
	 * 根据字段类型及最大长度,返回建表语句
	 * @param type
	 * @param length
	 * @return 
	 */
	private static String getFieldTypeSql(String type, int length) {

		String sql = null;
		// 字符串优先判断最大长度 超过了就变成TEXT字段类型
		if (type.equals("String")) {
			// Length 100 gives VARCHAR(100), 70000 gives TEXT, and -1 (no annotation) gives
			// VARCHAR(64).
			if (length >= 65535) {
				sql = "TEXT";
			} else if (length < 65535 && length > -1) {
				sql = "VARCHAR(" + length + ")";
			} else {
				sql = "VARCHAR(64)"; // 默认64个字节
			}
		} 
		else if (type.equals("short")  || type.equals("Short")) {
			sql = "SMALLINT";
		}else if (type.equals("int") || type.equals("Integer")) {
			sql = "INTEGER";
		}else if (type.equals("float") || type.equals("Float")) {
			sql = "FLOAT";
		}else if (type.equals("double") || type.equals("Double")  || type.equals("BigDecimal")) {
			// BigDecimal maps to DOUBLE, which matches the double it is converted to in
			// getContentValues.
			sql = "DOUBLE";
		}else if (type.equals("boolean") || type.equals("Boolean")) {
			sql = "BOOL";
		} else if (type.equals("long") || type.equals("Long")) {
			sql = "BIGINT";
		}else if(type.equals("Date")){
			// Dates are written as millisecond longs, so they need a BIGINT column.
			sql = "BIGINT";
		}else{
			Log.e(tag, "建表有不支持的类型");
		}
		
		return sql;
	}
}
