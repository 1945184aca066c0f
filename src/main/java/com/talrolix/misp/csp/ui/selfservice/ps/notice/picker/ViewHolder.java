/*
 * Holds one picker row's text label so ListAdapter can reuse it without looking it up again.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.notice.picker;

import android.widget.TextView;

class ViewHolder {
    final ListPickerDialog dialog;

    ViewHolder(ListPickerDialog dialog) {
        this.dialog = dialog;
    }

    TextView label;
}
