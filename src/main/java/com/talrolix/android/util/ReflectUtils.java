/*
 * Derives a setter name from a field and calls that setter reflectively: invokeSetter looks up the
 * declared field, asks getSetterName for the name, then finds a declared method whose single
 * parameter is exactly fieldType and invokes it with fieldValue.
 */
package com.talrolix.android.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtils {

	public static String getSetterName(Field field, String fieldName) {

		Class<?> fieldType = field.getType();

		String typeName = fieldType.getSimpleName();

		if (typeName.equals("boolean")) {
			// For a boolean field starting with "is", the text after the first 's' is kept
			// unchanged, so isOpen maps to setOpen; a leading underscore is kept, so _flag maps to
			// set_flag.
			if (fieldName.startsWith("is")) {
				return "set" + fieldName.substring(fieldName.indexOf('s') + 1, fieldName.length());
			} else if (fieldName.startsWith("_")) {
				return "set" + fieldName;
			} else {// 首字母大写
				return "set" + fieldName.substring(0, 1).toUpperCase()
						+ fieldName.substring(1, fieldName.length());
			}
		} else {
			return "set" + fieldName.substring(0, 1).toUpperCase()
					+ fieldName.substring(1, fieldName.length());
		}

	}

	public static <T> void invokeSetter(T source, String fieldName, Class fieldType,
			Object fieldValue) throws IllegalAccessException, NoSuchFieldException,
			NoSuchMethodException, InvocationTargetException {
		Field f = source.getClass().getDeclaredField(fieldName);

		String setterName = getSetterName(f, fieldName);

		// getDeclaredField and getDeclaredMethod search only the runtime class itself, not its
		// superclasses.
		Method m = source.getClass().getDeclaredMethod(setterName, fieldType);
		m.invoke(source, fieldValue);

	}

}
