/*
 * Pairs two parallel arrays into SelectItemVO objects in index order, giving each key the value at
 * the same index.
 */
package com.talrolix.misp.csp.util;

import com.talrolix.misp.csp.product.vo.SelectItemVO;

import java.util.ArrayList;
import java.util.List;

public class SelectItemListBuilder {

	public List<SelectItemVO> toSelectItems(String[] keys, String[] values) {
		List<SelectItemVO> items = new ArrayList<SelectItemVO>();
		// The loop is bounded by keys alone, so values must be at least as long. Extra values are
		// ignored, and an empty keys array yields an empty list.
		for (int i = 0; i < keys.length; i++) {
			SelectItemVO item = new SelectItemVO();
			item.setKey(keys[i]);
			item.setValue(values[i]);
			items.add(item);
		}
		return items;
	}
}
