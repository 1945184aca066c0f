/*
 * On touch of an editable TextInputWidget, switches its text to the selected colour. addressDetail
 * keeps the fixed hint colour 0xffcbcbcb, while other fields recolour the hint as well. Returning
 * false lets the EditText handle the touch itself.
 */
package com.talrolix.misp.csp.ui.insure.fields;

import android.view.MotionEvent;
import android.view.View;

class TextInputTouchListener implements View.OnTouchListener {
    final TextInputWidget owner;

    TextInputTouchListener(TextInputWidget owner) {
        this.owner = owner;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!"Y".equals(owner.param.getIsReadonly())) {
            if ("addressDetail".equals(owner.param.getParamName())) {
                owner.inputView.setTextColor(owner.selectedColor);
                owner.inputView.setHintTextColor(0xffcbcbcb);
            } else {
                owner.inputView.setTextColor(owner.selectedColor);
                owner.inputView.setHintTextColor(owner.selectedColor);
            }
        }
        return false;
    }
}
