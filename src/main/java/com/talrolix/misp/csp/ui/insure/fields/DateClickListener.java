/*
 * On a tap, unless the param is read-only, opens the DateParamView's picker, sets the value to
 * selectedColor and adds the "长期有效" hint; a picker that is already showing is left alone.
 */
package com.talrolix.misp.csp.ui.insure.fields;

import android.view.View;

class DateClickListener implements View.OnClickListener {
    final DateParamView owner;

    DateClickListener(DateParamView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!"Y".equals(owner.param.getIsReadonly())) {
            owner.valueView.setTextColor(owner.selectedColor);
            if (!owner.datePicker.isShowing()) {
                owner.datePicker.show();
                owner.datePicker.showHint("长期有效");
            }
        }
    }
}
