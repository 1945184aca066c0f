/*
 * Builds a mutable ArrayList from varargs, but null or zero arguments give
 * Collections.emptyList(), which rejects additions.
 */
package com.talrolix.android.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListUtils {

	public static <T> List<T> asList(T... ts) {
		List<T> list;
		if (null == ts || ts.length < 1) {
			list = Collections.emptyList();
		} else {
			list = new ArrayList<T>(ts.length);
			for (T t : ts) {
				list.add(t);
			}
		}

		return list;
	}
}
