/*
 * Turns Po beans into column/value data for writes and builds Po beans back from query cursors,
 * using SQLBeanHelper for column names and for getter and setter calls. On the write side,
 * getAttributeValue and getContentValues walk the declared fields, skip ATransient, Autoincreament
 * and serialVersionUID fields, and key each getter result by its column name. On the read side,
 * getListByCursor creates one bean per cursor row and fills each field whose column is in the
 * result, choosing a cursor getter by the field's simple type name.
 */
package com.talrolix.android.sqlite.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.talrolix.android.sqlite.annotation.AFieldName;
import com.talrolix.android.sqlite.annotation.ATransient;
import com.talrolix.android.sqlite.annotation.Autoincreament;
import com.talrolix.android.sqlite.dao.Po;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于写支持 CRUD 方法
 */
public class SQLCrudHelper {

    private static String tag = SQLCrudHelper.class.getSimpleName();

    /** 
     * 获取 Po 的属性 
     * @param obj
     * @return 
     */
    public static <T extends Po> Map<String, Object> getAttributeValue(T obj) throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {

        Class<? extends Po> clazz = obj.getClass();
        Map<String, Object> map = new HashMap<String, Object>();

        // getDeclaredFields covers only the concrete class, so superclass fields add no entries.
        // The result is a HashMap, so its order is not the field order.
        Field[] fields = clazz.getDeclaredFields();
        for (Field f : fields) {
            ATransient annotation = f.getAnnotation(ATransient.class);
            Autoincreament incree = f.getAnnotation(Autoincreament.class);
            
            // Auto-increment fields are left out so that SQLite assigns their value on insert.
            if (annotation == null && incree == null && !f.getName().equals("serialVersionUID")) {
                String fieldName = f.getName();
                // The value is still read through the getter named by SQLBeanHelper.getMethodName,
                // so a field with no such getter throws NoSuchMethodException.
                f.setAccessible(true);
                Object fieldValue = (Object) SQLBeanHelper.getFieldValue(obj, fieldName);
                AFieldName fieldInfo = f.getAnnotation(AFieldName.class);
                String key = "";
                if (fieldInfo != null) {
                    key = fieldInfo.fieldName();
                } else {
                    key = fieldName;
                }
                // A null getter result is stored as well, so the key is present with a null value.
                map.put(key, fieldValue);
            }
        }
        return map;
    }
    
    
    /** 
     * 通过指定的列来获取PO数据库值
     * @param <T>
     * @param obj
     * @param fields
     * @return 
     */
    public static <T extends Po> Map<String,Object> getAttributeValue(T obj , String[] fields) throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        
        Class<? extends Po> clazz = obj.getClass();
        Map<String,Object> map = new HashMap<String,Object>();
        
        // Each entry is a Java field name, not a column name. An unknown name throws
        // NoSuchFieldException, while a transient, auto-increment or serialVersionUID name is
        // silently left out of the map.
        for(String fieldName : fields){
            Field f = clazz.getDeclaredField(fieldName);
            ATransient annotation = f.getAnnotation(ATransient.class);
            Autoincreament incree = f.getAnnotation(Autoincreament.class);
            
            if (annotation == null && incree == null && !f.getName().equals("serialVersionUID")) {
                f.setAccessible(true);
                Object fieldValue = (Object) SQLBeanHelper.getFieldValue(obj, fieldName);
                AFieldName fieldInfo = f.getAnnotation(AFieldName.class);
                String key = "";
                if (fieldInfo != null) {
                    key = fieldInfo.fieldName();
                } else {
                    key = fieldName;
                }
                // Keys are column names, so asking for the field userName annotated with column
                // user_name gives the key user_name.
                map.put(key, fieldValue);
            }
        }
        
        return map;
    }

    /** 
     * 获取 ContentValue
     * @param po
     * @return 
     */
    public static <T extends Po> ContentValues getContentValues(T po) throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        // Builds insert or update values using the same field selection as getAttributeValue.
        ContentValues value = new ContentValues();
        Class<? extends Po> clz = po.getClass();
        Field[] fields = clz.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            ATransient annotation = fields[i].getAnnotation(ATransient.class);
            Autoincreament incree = fields[i].getAnnotation(Autoincreament.class);

            // skip ATransient & Autoincreament & serialVersionUID
            if (annotation == null && incree == null && !fields[i].getName().equals("serialVersionUID")) {
                String fieldName = fields[i].getName();
                String key = "";

                AFieldName fieldInfo = fields[i].getAnnotation(AFieldName.class);

                if (fieldInfo != null) {
                    key = fieldInfo.fieldName();
                } else {
                    key = fieldName;
                }
                fields[i].setAccessible(true);
                // A null getter result matches none of the instanceof tests and is not put, so the
                // column is missing from the ContentValues rather than set to NULL.
                Object obj = SQLBeanHelper.getFieldValue(po, fieldName);
                if (obj instanceof String) {
                    value.put(key, (String) obj);
                } else if (obj instanceof Integer) {
                    value.put(key, (Integer) obj);
                } else if (obj instanceof Double) {
                    value.put(key, (Double) obj);
                } else if (obj instanceof Float) {
                    value.put(key, (Float) obj);
                } else if (obj instanceof Short) {
                    value.put(key, (Short) obj);
                } else if (obj instanceof Boolean) {
                    value.put(key, (Boolean) obj);
                } else if (obj instanceof Date) {
                	value.put(key, ((Date) obj).getTime());
                } else if (obj instanceof java.util.Date) {
                	value.put(key, ((java.util.Date) obj).getTime());
                } else if (obj instanceof Long) {
					value.put(key, (Long) obj);
				} else if (obj instanceof BigDecimal) {
					// BigDecimal is stored as a double, so digits beyond double precision are
					// lost.
					value.put(key, ((BigDecimal) obj).doubleValue());
				}else if(obj != null){
					// Other types, such as Byte or Character, are only logged and get no column
					// value.
					Log.e(tag, "未知的字段类型: "+obj.toString());
                }
            }
        }
        return value;
    }

    /** 
     * 通过 Curson 获取 Po 结果集
     * @param c
     * @param clz
     * @return
     */
    public static <T extends Po> List<T> getListByCursor(Cursor c, Class<T> clz) throws IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {

        List<T> list = new ArrayList<T>();
        // A null cursor gives an empty list rather than an exception.
        if (c == null)
            return list;
        // A fresh cursor starts before the first row, so each moveToNext visits one row. The
        // cursor is left at its end and is not closed here.
        while (c.moveToNext()) {
            // 创建对象
            T obj = clz.getConstructor().newInstance();
            Field[] fields = clz.getDeclaredFields();
            for (Field f : fields) {

                // Unlike the write path, Autoincreament fields are not skipped here, so a
                // generated id is read back into the bean.
                ATransient annotation = f.getAnnotation(ATransient.class);

                // skip ATransient & serialVersionUID
                if (annotation != null || f.getName().equals("serialVersionUID")) {
                    continue;
                }

                String fieldName = f.getName();
                String type = f.getType().getSimpleName();
                String key = "";
                AFieldName fieldInfo = f.getAnnotation(AFieldName.class);

                f.setAccessible(true);
                if (fieldInfo != null) {
                    key = fieldInfo.fieldName();
                } else {
                    key = fieldName;
                }

                // 结果集中没有该列则跳过
                if (c.getColumnIndex(key) == -1) {
                    continue;
                }

                // A SQL NULL leaves a wrapper or String field as the constructor left it.
                // Primitive fields still go on to the getter calls below.
                if (!f.getType().isPrimitive() && c.isNull(c.getColumnIndex(key))) {
                    continue;
                }

                // Each branch picks a cursor getter by simple type name and passes the matching
                // primitive or wrapper class, because setFieldValue needs the setter's exact
                // parameter type.
                if (type.equals("String")) {
                    String data = c.getString(c.getColumnIndex(key));
                    if (null != data) {
                        SQLBeanHelper.setFieldValue(obj, fieldName, String.class, data);
                    }
                } else if (type.equals("int")) {
                    int j = c.getInt(c.getColumnIndex(key));
                    SQLBeanHelper.setFieldValue(obj, fieldName, int.class, j);
                } else if (type.equals("Integer")) {
                    int j = c.getInt(c.getColumnIndex(key));
                    SQLBeanHelper.setFieldValue(obj, fieldName, Integer.class, j);
                } else if (type.equals("float")) {
                    float j = c.getFloat(c.getColumnIndex(key));
                    SQLBeanHelper.setFieldValue(obj, fieldName, float.class, j);
                } else if (type.equals("Float")) {
                    float j = c.getFloat(c.getColumnIndex(key));
                    SQLBeanHelper.setFieldValue(obj, fieldName, Float.class, j);
                } else if (type.equals("double")) {
                    double j = c.getDouble(c.getColumnIndex(key));
                    SQLBeanHelper.setFieldValue(obj, fieldName, double.class, j);
                } else if (type.equals("Double")) {
                    double j = c.getDouble(c.getColumnIndex(key));
                    SQLBeanHelper.setFieldValue(obj, fieldName, Double.class, j);
                } else if (type.equals("boolean")) {
                    // Any integer of 1 or more reads as true, so 2 is true, while 0 and negative
                    // values are false.
                    if (c.getInt(c.getColumnIndex(key)) >= 1) {
                        SQLBeanHelper.setFieldValue(obj, fieldName, boolean.class, true);
                    } else {
                        SQLBeanHelper.setFieldValue(obj, fieldName, boolean.class, false);
                    }

                } else if (type.equals("Boolean")) {
                    if (c.getInt(c.getColumnIndex(key)) >= 1) {
                        SQLBeanHelper.setFieldValue(obj, fieldName, Boolean.class, true);
                    } else {
                        SQLBeanHelper.setFieldValue(obj, fieldName, Boolean.class, false);
                    }
                } else if (type.equals("Date")) {
                    // Both date classes have the simple name Date, so the full class name decides
                    // which one is built from the stored milliseconds. A Date class from any other
                    // package is left unset.
                    long j = c.getLong(c.getColumnIndex(key));
                    if (f.getType().getName().equals("java.util.Date")) {
                        SQLBeanHelper.setFieldValue(obj, fieldName, java.util.Date.class, new java.util.Date(j));
                    } else if (f.getType().getName().equals("java.sql.Date")) {
                        SQLBeanHelper.setFieldValue(obj, fieldName, Date.class, new Date(j));
                    }

                } else if (type.equals("long")) {
                	long j = c.getLong(c.getColumnIndex(key));
                    SQLBeanHelper.setFieldValue(obj, fieldName, long.class, j);
                } else if (type.equals("Long")) {
                	long j = c.getLong(c.getColumnIndex(key));
                    SQLBeanHelper.setFieldValue(obj, fieldName, Long.class, j);
				} else if (type.equals("short")) {
					short j = c.getShort(c.getColumnIndex(key));
                    SQLBeanHelper.setFieldValue(obj, fieldName, short.class, j);
				} else if (type.equals("Short")) {
					short j = c.getShort(c.getColumnIndex(key));
                    SQLBeanHelper.setFieldValue(obj, fieldName, Short.class, j);
				} else if (type.equals("BigDecimal")) {
					double j = c.getDouble(c.getColumnIndex(key));
                    // The double goes through its string form, so a stored 0.1 becomes BigDecimal
                    // 0.1 instead of the long binary expansion that new BigDecimal(double) would
                    // give.
                    SQLBeanHelper.setFieldValue(obj, fieldName, BigDecimal.class, new BigDecimal(j+""));
				}else {
					// A field of an unsupported type is logged and left unset, and the row is
					// still added to the list.
					Log.e(tag, "读取数据库,不支持的类型： "+type);
                }
            }
            list.add(obj);
        }
        return list;
    }
}
