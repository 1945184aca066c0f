/*
 * On a tap, unless the param is read-only, opens the ValidateDateParamView's date dialog after
 * setting the value to selectedColor; a dialog that is already showing is not shown again.
 */
package com.talrolix.misp.csp.ui.insure.fields;

import android.view.View;

class ValidateDateClickListener implements View.OnClickListener {
    final ValidateDateParamView owner;

    ValidateDateClickListener(ValidateDateParamView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!"Y".equals(owner.param.getIsReadonly())) {
            owner.valueView.setTextColor(owner.selectedColor);
            if (!owner.datePicker.isShowing()) {
                owner.datePicker.show();
            }
        }
    }

}
