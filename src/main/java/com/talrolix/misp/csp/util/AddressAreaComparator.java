package com.talrolix.misp.csp.util;

import com.talrolix.misp.csp.po.AddressPo;

import java.util.Comparator;

public class AddressAreaComparator implements Comparator {
	@Override
	public int compare(Object o1, Object o2) {
		AddressPo o3 = (AddressPo) o1;
		AddressPo o4 = (AddressPo) o2;
		return SortKeyHelper.getSortKey(o3.getAreaName()).compareTo(SortKeyHelper.getSortKey(o4.getAreaName()));
	}

}
