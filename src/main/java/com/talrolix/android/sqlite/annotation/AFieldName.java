/*
 * Field annotation naming the column a field maps to; RUNTIME retention keeps fieldName readable
 * through reflection while the app runs.
 */
package com.talrolix.android.sqlite.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段对应的列名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AFieldName {

	String fieldName();
}
