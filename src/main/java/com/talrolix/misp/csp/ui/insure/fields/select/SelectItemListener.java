/*
 * Callback for a list choice, giving the row position and the item's trimmed value.
 */
package com.talrolix.misp.csp.ui.insure.fields.select;

public interface SelectItemListener {

	public void onItemSelected(int index, String value);
}
