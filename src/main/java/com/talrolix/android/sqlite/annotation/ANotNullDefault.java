/*
 * Field annotation carrying a default value as text, whatever the column's type; RUNTIME retention
 * lets reflection read it at run time.
 */
package com.talrolix.android.sqlite.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 非空列的默认值
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ANotNullDefault {

	String defaultValue();
}
