package com.talrolix.misp.csp.widget;

/**
 * Declares one callback method that takes a selected page's index.
 */
public interface PageSelectListener {
	public void onPageSelected(int index);
}
