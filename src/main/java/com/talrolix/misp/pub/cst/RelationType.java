/*
 * Maps the relation codes "1" to "6", held as strings, to their Chinese display names; the static
 * block fills the map once, when the class loads.
 */
package com.talrolix.misp.pub.cst;

import java.util.HashMap;
import java.util.Map;

/**
 * 投被保人关系代码与名称
 */
public class RelationType {

	public static final Map<String, String> relationMap = new HashMap<String, String>();

	static {
		relationMap.put("1", "配偶");
		relationMap.put("2", "子女");
		relationMap.put("3", "父母");
		relationMap.put("4", "亲属");
		relationMap.put("5", "本人");
		relationMap.put("6", "其他");
	}
}
