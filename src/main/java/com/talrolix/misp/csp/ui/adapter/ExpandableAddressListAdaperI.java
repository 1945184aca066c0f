package com.talrolix.misp.csp.ui.adapter;

/**
 * Two-level address list: a tree node is one group with its children.
 */
public interface ExpandableAddressListAdaperI {

	/**
	 * One group of the list.
	 */
	public static class TreeNode {
	}
}
