/*
 * Closes the owning SelectItemDialog on the first touch event of any kind, and returns false so
 * the event is not consumed.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.change.adapter;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {

    final SelectItemDialog dialog;

    DismissTouchListener(SelectItemDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dialog.dismiss();
        return false;
    }
}
