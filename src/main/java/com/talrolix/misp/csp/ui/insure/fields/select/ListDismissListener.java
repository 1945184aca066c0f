/*
 * Touch handler for the list dialog's close image. It dismisses the dialog without selecting
 * anything and returns false, so the touch is not consumed.
 */
package com.talrolix.misp.csp.ui.insure.fields.select;

import android.view.MotionEvent;
import android.view.View;

class ListDismissListener implements View.OnTouchListener {

	final SelectListDialog owner;

	ListDismissListener(SelectListDialog selectListDialog) {
		owner = selectListDialog;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		owner.dismiss();
		return false;
	}

}
