/*
 * Stores a picked date into a ValidateDateParamView, shown with " 00时" appended and stored without
 * it. For a param named "validateDate" it also sets the shared insureTagTwo. When insureTag is
 * non-null, it first passes the day before the picked date and this groupId to
 * DateUtil.calculateInsuranceDate.
 */
package com.talrolix.misp.csp.ui.insure.fields;

import com.talrolix.android.util.DateUtils;
import com.talrolix.misp.csp.ui.insure.InsuranceDetailsActivity;
import com.talrolix.misp.csp.ui.insure.fields.select.DateSelectListener;
import com.talrolix.misp.csp.util.DateUtil;

import java.util.Date;

class ValidateDateSetListener implements DateSelectListener {
    final ValidateDateParamView owner;

    ValidateDateSetListener(ValidateDateParamView owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // The month is shifted by one for createDate, so month 4 becomes 5.
        Date date = DateUtils.createDate(year, month + 1, day);
        owner.setValue(DateUtil.formatDate(date) + " 00时", DateUtil.formatDate(date));

        if (InsuranceDetailsActivity.insureTag != null && "validateDate".equals(owner.param.getParamName())) {
            DateUtil.calculateInsuranceDate(DateUtils.addDays(date, -1), owner.groupId);
            InsuranceDetailsActivity.insureTagTwo = DateUtil.formatDate(date);
        } else if ("validateDate".equals(owner.param.getParamName())) {
            InsuranceDetailsActivity.insureTagTwo = DateUtil.formatDate(date);
        }
    }
}
