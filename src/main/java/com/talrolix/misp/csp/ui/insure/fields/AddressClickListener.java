/*
 * Handles taps on an address field. Unless the param is read-only, it switches the value to
 * selectedColor and starts AddressActivity with the field's groupId, so the chosen address can
 * come back through ParamViewFactory.setAddressValue.
 */
package com.talrolix.misp.csp.ui.insure.fields;

import android.content.Intent;
import android.view.View;

import com.talrolix.misp.csp.widget.AddressActivity;

class AddressClickListener implements View.OnClickListener {
    final AddressParamView owner;

    AddressClickListener(AddressParamView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!"Y".equals(owner.param.getIsReadonly())) {
            owner.valueView.setTextColor(owner.selectedColor);
            Intent intent = new Intent(owner.context, AddressActivity.class);
            intent.putExtra("groupId", owner.groupId);
            owner.context.startActivity(intent);
        }
    }
}
