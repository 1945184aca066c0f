/*
 * Orders AddressPo objects by the SortKeyHelper keys of their area names. The raw Comparator casts
 * both arguments, so any other type throws ClassCastException.
 */
package com.talrolix.misp.csp.util;

import com.talrolix.misp.csp.po.AddressPo;

import java.util.Comparator;

public class AddressAreaComparator implements Comparator {
	@Override
	public int compare(Object o1, Object o2) {
		AddressPo first = (AddressPo) o1;
		AddressPo second = (AddressPo) o2;
		return SortKeyHelper.getSortKey(first.getAreaName()).compareTo(SortKeyHelper.getSortKey(second.getAreaName()));
	}

}
