/*
 * Opens the SelectWidget's list dialog when its value is clicked, unless the parameter is
 * read-only. For the coverage, charge, amount and relationToInsured parameters, it first replaces
 * the widget's items with the currently valid options from InsuranceDetailsActivity.productDefine
 * and gives them to the dialog. Those lists are therefore rebuilt on every click, while other
 * parameters keep the items read at createView.
 */
package com.talrolix.misp.csp.ui.insure.fields;

import android.view.View;

import com.talrolix.android.util2.Logger;
import com.talrolix.misp.csp.ui.insure.InsuranceDetailsActivity;

class SelectClickListener implements View.OnClickListener {
    final SelectWidget owner;

    SelectClickListener(SelectWidget owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The flag is read at click time, so the check uses the parameter's current read-only
        // state rather than its state at creation.
        if(!"Y".equals(owner.param.getIsReadonly())) {
            owner.valueView.setTextColor(owner.selectedColor);
            
            if (!owner.popup.isShowing()) {
                owner.popup.show();
            }
            
            if ("coverage".equals(owner.param.getParamName())) {
                // owner.items must be replaced along with the dialog's list, because
                // SelectWidgetItemListener uses the chosen position as an index into owner.items.
                owner.items = InsuranceDetailsActivity.productDefine
                        .getValidCoverage(owner.param);
                owner.popup.setItems(owner.items);
                if (!owner.popup.isShowing()) {
                    owner.popup.show();
                }
            } else if ("charge".equals(owner.param.getParamName())) {
                owner.items = InsuranceDetailsActivity.productDefine
                        .getValidCharge(owner.param);
                owner.popup.setItems(owner.items);
                if (!owner.popup.isShowing()) {
                    owner.popup.show();
                }
            } else if ("amount".equals(owner.param.getParamName())) {
                owner.items = InsuranceDetailsActivity.productDefine
                        .getValidAmount(owner.param);
                owner.popup.setItems(owner.items);
                if (!owner.popup.isShowing()) {
                    owner.popup.show();
                }
            } else if ("relationToInsured".equals(owner.param.getParamName())) {
                owner.items = InsuranceDetailsActivity.productDefine
                        .getValidBnf(owner.param);
                Logger.info(owner.context, owner.items.size()+"");
                owner.popup.setItems(owner.items);
                if (!owner.popup.isShowing()) {
                    owner.popup.show();
                }
            }
        }
        
    }
}
