/*
 * Keeps a CheckBoxWidget's tag in step with its checked state by storing "Y" or "N", which is what
 * getValue reports, and for group 3 also passes the new state to
 * ParamViewFactory.setPhoneRequired.
 */
package com.talrolix.misp.csp.ui.insure.fields;

import android.widget.CompoundButton;

import com.talrolix.misp.csp.ui.insure.support.ParamViewFactory;

class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CheckBoxWidget owner;

    CheckBoxChangeListener(CheckBoxWidget owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            owner.checkBox.setTag("Y");
        } else {
            owner.checkBox.setTag("N");
        }

        // Only group 3 forwards the state, so other groups change just the tag.
        if (owner.groupId == 3) {
            ParamViewFactory.setPhoneRequired(owner.groupId, isChecked);
        }
    }
}
