/*
 * Handles a tap on a list row. It takes the SelectItemVO at that position from the adapter and
 * stores its trimmed value in the dialog's selectedValue. It then passes the position and that
 * value to the dialog's listener, if one is set, and closes the dialog.
 */
package com.talrolix.misp.csp.ui.insure.fields.select;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.talrolix.misp.csp.product.vo.SelectItemVO;

class ListItemClickListener implements AdapterView.OnItemClickListener {

	final SelectListDialog owner;

	ListItemClickListener(SelectListDialog selectListDialog) {
		owner = selectListDialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SelectItemVO item = (SelectItemVO) ((Adapter) parent.getAdapter()).getItem(position);
		owner.selectedValue = item.getValue().trim();
		if (owner.listener != null) {
			owner.listener.onItemSelected(position, owner.selectedValue);
		}
		owner.dismiss();

	}

}
