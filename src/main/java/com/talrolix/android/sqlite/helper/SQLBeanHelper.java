/*
 * Maps bean fields to accessor names, table names and primary-key column names by reflection, so
 * the CRUD and DDL helpers can read and write Po objects through their getters and setters.
 * Accessor names are built from the field name and the field's type, then looked up with
 * getDeclaredMethod on the bean's own class, so only accessors declared there are found. Column
 * and table names come from the AFieldName and ATable annotations when present, and otherwise from
 * the Java field name or the class simple name.
 */
package com.talrolix.android.sqlite.helper;

import com.talrolix.android.sqlite.annotation.AFieldName;
import com.talrolix.android.sqlite.annotation.ATable;
import com.talrolix.android.sqlite.dao.Po;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Po 相关Helper方法
 */
public class SQLBeanHelper {
	private static String tag = SQLBeanHelper.class.getSimpleName();
	
	/**
	 * Simple type names accepted as primary-key types. Matching uses getSimpleName, so any class
	 * with one of these simple names passes, whatever its package.
	 */
	private static List<String> list = new ArrayList<String>();
	static{
		list.add("Integer");
		list.add("Double");
		list.add("Long");
		list.add("Float");
		list.add("Short");
		list.add("int");
		list.add("double");
		list.add("long");
		list.add("float");
		list.add("short");
		list.add("BigDecimal");
		list.add("String");
	}
	
	/** 
	 * 拼装get方法名
	 * @param field
	 * @param methodName
	 * @return 
	 */
	public static String getMethodName(Field field,String methodName){
		String typeName = field.getType().getSimpleName();
		
		// Only the primitive boolean gets the is prefix. A Boolean wrapper field takes the get
		// branch, so a field done of type Boolean maps to getDone.
		if(typeName.equals("boolean")){
			//boolean 类型 get 方法需要以 is 开头
			if(methodName.startsWith("is")){
				//不处理
			}else if(methodName.startsWith("_")){
				// An underscore-led name is kept as it is, with no capitalisation, so _flag
				// becomes is_flag.
				methodName = "is"+methodName;
			}else{
				// The first letter is upper-cased, so open becomes isOpen.
				methodName = "is"+methodName.substring(0,1).toUpperCase()+methodName.substring(1,methodName.length());
			}
		}else{
			methodName = "get"+methodName.substring(0,1).toUpperCase()+methodName.substring(1,methodName.length());
		}
		
		return methodName;
	}
	
	/** 
	 * 拼装set方法名
	 * @param field
	 * @param name
	 * @return 
	 */
	public static String setMethodName(Field field,String name){
		String methodName = "";
		String typeName = field.getType().getSimpleName();
		
		if(typeName.equals("boolean")){
			//boolean 类型set方法需要去掉is (is开头)
			if(name.startsWith("is")){
				// Drops everything up to and including the first 's', which is the is prefix, so
				// isOpen becomes setOpen; the rest is not re-capitalised.
				methodName = name.substring(name.indexOf('s')+1,name.length());
				methodName = "set" + methodName;
			}else if(name.startsWith("_")){
				methodName = "set" + name;
			}else{
				methodName = "set"+name.substring(0,1).toUpperCase()+name.substring(1,name.length());
			}
		}else{
			methodName = "set"+name.substring(0,1).toUpperCase() +name.substring(1,name.length());
		}
		
		return methodName;
	}
	
	/** 
	 * 获取Po主键在数据库中的字段名,未找到就报错
	 * @param _po
	 * @return 
	 */
	public static String getPKInTable(Po _po) throws Exception{
		
		String fieldName = _po.getPK();

		if (fieldName == null) {
			throw new Exception("The bean's primary key is null");
		}else{
			// getDeclaredField looks only at fields declared on the concrete class, so a pk that
			// names a superclass field throws NoSuchFieldException.
			Field field = _po.getClass().getDeclaredField(fieldName);
			String pkType = field.getType().getSimpleName();
			if(isSupportPkType(pkType)){
				AFieldName columnField = field.getAnnotation(AFieldName.class);
				
				if (columnField != null) {
					// The column name is returned, not the Java field name, which matches the
					// names used by createTable and by the CRUD maps.
					return columnField.fieldName();
				} else {
					return field.getName();
				}
			}else{
				throw new Exception(field.getType().getSimpleName()+",不支持的主键类型"+pkType);
			}
		}
	}
	
	/** 
	 * 获取表主键字段名
	 * @param <T>
	 * @param clz
	 * @return 
	 * @throws Exception 
	 */
	public static <T extends Po>	String getPKInTable(Class<T> clz) throws Exception{
		
		// The class needs a no-argument constructor and a getPK declared directly on clz, because
		// getDeclaredMethod does not search superclasses. The throwaway instance exists only to
		// ask it for the pk field name.
		Method method = clz.getDeclaredMethod("getPK");
		String fieldName = (String) method.invoke(clz.newInstance());		//执行getPK获取主键字段名称

		if (fieldName == null) {
			throw new Exception("The bean's primary key is null");
		}else{
			Field field = clz.getDeclaredField(fieldName);
			String pkType = field.getType().getSimpleName();
			if(isSupportPkType(pkType)){
				AFieldName columnField = field.getAnnotation(AFieldName.class);
				
				if (columnField != null) {
					return columnField.fieldName();
				} else {
					return field.getName();
				}
			}else{
				throw new Exception(field.getType().getSimpleName()+",不支持的主键类型"+pkType);
			}
		}
	}
	
	/** 
	 * 更新
	 * @param <T>
	 * @param po
	 * @param fieldName
	 * @param fieldType
	 * @param fieldValue 
	 */
	public static <T extends Po>	void	setFieldValue(T po , String fieldName , Class fieldType , Object fieldValue) throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
		Field field = po.getClass().getDeclaredField(fieldName);
		String methodName = SQLBeanHelper.setMethodName(field, fieldName);
		// The setter must take exactly fieldType: a setter taking int is not found when
		// Integer.class is passed. This is why callers pass the primitive or wrapper class that
		// matches the field.
		Method method = po.getClass().getDeclaredMethod(methodName , fieldType);
		method.invoke(po, fieldValue);
	}

	/** 
	 * 拿到Po字段的值
	 * @param <T>
	 * @param po
	 * @param fieldName
	 * @return 
	 */
	public static <T extends Po>	Object	getFieldValue(T po , String fieldName) throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
		Field field = po.getClass().getDeclaredField(fieldName);
		String method = SQLBeanHelper.getMethodName(field, fieldName);
		
		// The getter is called with no arguments, and its result is returned boxed when it is a
		// primitive.
		Method getMethod = po.getClass().getDeclaredMethod(method);
		Object value = getMethod.invoke(po);
		return value;
	}
	
	/** 
	 * 判断是否为一只支持的数据类型
	 * @param type
	 * @return	 
	 */
	public static boolean isSupportPkType(String type){
		return list.contains(type);
	}

	/** 
	 * 获取表名
	 * @param obj
	 * @return
	 */
	public static <T extends Po> String getTableName(T obj) {

		String tableName = "";
		Class<? extends Po> poClass = obj.getClass();
		ATable name = poClass.getAnnotation(ATable.class);
		if (name != null) {
			// The annotation's table name replaces the class simple name, for example a class User
			// annotated with tableName t_user maps to t_user.
			tableName = name.tableName();
		} else {
			tableName = poClass.getSimpleName();
		}
		return tableName;
	}
	
	/** 
	 * 获取表名
	 * @param <T>
	 * @param clz
	 * @return 
	 */
	public static <T extends Po> String getTableName(Class<T> clz) {
		String tableName = "";
		ATable name = clz.getAnnotation(ATable.class);
		if (name != null) {
			tableName = name.tableName();
		} else {
			tableName = clz.getSimpleName();
		}
		return tableName;
	}
}
