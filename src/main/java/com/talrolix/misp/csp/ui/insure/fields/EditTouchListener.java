/*
 * On any touch of an editable EditWidget, switches its text and hint to the selected colour, which
 * also undoes an earlier showError colour. It returns false, so the EditText still handles the
 * touch and gains focus as usual.
 */
package com.talrolix.misp.csp.ui.insure.fields;

import android.view.MotionEvent;
import android.view.View;

class EditTouchListener implements View.OnTouchListener {
    final EditWidget owner;

    EditTouchListener(EditWidget owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!"Y".equals(owner.param.getIsReadonly())) {
            owner.inputView.setTextColor(owner.selectedColor);
            owner.inputView.setHintTextColor(owner.selectedColor);
        }
        return false;
    }
}
