/*
 * Touch listener that dismisses its picker dialog on any touch event and returns false, leaving
 * the event unconsumed.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.notice.picker;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {
    final ListPickerDialog dialog;

    DismissTouchListener(ListPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dialog.dismiss();
        return false;
    }

}
