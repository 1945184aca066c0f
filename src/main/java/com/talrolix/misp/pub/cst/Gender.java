/*
 * Holds a static map from the gender codes M and F to their Chinese display names.
 */
package com.talrolix.misp.pub.cst;

import java.util.HashMap;
import java.util.Map;

/**
 * 性别代码与名称
 */
public class Gender {

	public static final Map<String, String> genderMap = new HashMap<String, String>();

	static {
		genderMap.put("M", "男");
		genderMap.put("F", "女");
	}
}
