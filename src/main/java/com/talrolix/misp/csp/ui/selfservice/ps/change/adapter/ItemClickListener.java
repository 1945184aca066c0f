/*
 * Handles a tap on a dialog row: it stores the item's trimmed value in selectedValue, calls the
 * listener if one was given, then dismisses the dialog.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.change.adapter;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.talrolix.misp.csp.product.vo.SelectItemVO;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final SelectItemDialog dialog;

    ItemClickListener(SelectItemDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        SelectItemVO item = (SelectItemVO)adapter.getItem(position);
        // The item's value must be non-null, since trim is called on it.
        dialog.selectedValue = item.getValue().trim();
        if (dialog.listener != null) {
            dialog.listener.onItemSelected(position, item);
        }
        dialog.dismiss();
    }
}
