package com.talrolix.misp.csp.util;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Locale;

/**
 * Sort keys for area names in Chinese (pinyin) order.
 */
public class SortKeyHelper {

	private static final Collator	COLLATOR	= Collator.getInstance(Locale.CHINA);

	/**
	 * @param name 名称, null 按空串处理
	 * @return 可比较的排序键
	 */
	public static CollationKey getSortKey(String name) {
		synchronized (COLLATOR) {
			return COLLATOR.getCollationKey(name == null ? "" : name);
		}
	}
}
