/*
 * Stand-in for Nuxeo's XMap annotation org.nuxeo.common.xmap.annotation.XObject, which is not
 * served: the annotation type alone, with the member pay/notify/AlipayNotify uses.
 */
package org.nuxeo.common.xmap.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface XObject {
	String value() default "";
}
