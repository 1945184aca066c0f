/*
 * On item click, reads the tapped string from the list's adapter and passes its position and value
 * to the dialog's listener if one is set. It then dismisses the dialog in every case.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.notice.picker;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final ListPickerDialog dialog;

    ItemClickListener(ListPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String item = (String) ((Adapter) parent.getAdapter()).getItem(position);
        if (dialog.listener != null) {
            dialog.listener.onItemPicked(position, item);
        }
        dialog.dismiss();
    }

}
