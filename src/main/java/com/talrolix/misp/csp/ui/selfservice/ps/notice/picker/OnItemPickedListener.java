/*
 * Callback that receives the list position and the string of the item picked in a
 * ListPickerDialog.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.notice.picker;

public interface OnItemPickedListener {
    void onItemPicked(int position, String item);
}
