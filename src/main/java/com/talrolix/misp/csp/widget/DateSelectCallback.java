/*
 * Receives a picked year, 0-based month and day, or zeros on cancel.
 */
package com.talrolix.misp.csp.widget;

public interface DateSelectCallback {

	void onDateSelected(int year, int month, int date);
}
