/*
 * Callback that receives a picked date, with the month zero-based as DatePicker gives it.
 */
package com.talrolix.misp.csp.ui.insure.fields.select;

public interface DateSelectListener {

	public void onDateSelected(int year, int month,
			int day);
}
