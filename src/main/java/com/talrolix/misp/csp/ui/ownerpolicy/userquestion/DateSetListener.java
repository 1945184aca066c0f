/*
 * Turns a picked date into the owner's answer: type "04" stores a full date, type "12" stores year
 * and month. Any other type leaves the value and answer id unchanged.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.userquestion;

import com.talrolix.android.util.DateUtils;
import com.talrolix.misp.csp.ui.insure.fields.select.DateSelectListener;

import java.util.Date;

class DateSetListener implements DateSelectListener {

    final DateQuestionView owner;

    DateSetListener(DateQuestionView owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // Adds one to the received month before it goes to DateUtils.createDate.
        Date date = DateUtils.createDate(year, month + 1, day);
        if ("04".equals(owner.question.getQuesViewType())) {
            // The same formatted string serves as both the displayed text and the stored answer
            // value.
            owner.setValue(owner.formatDate(date), owner.formatDate(date));
            owner.setAnswerId(owner.question.getAnsID());
        }
        if ("12".equals(owner.question.getQuesViewType())) {
            owner.setValue(owner.formatYearMonth(date), owner.formatYearMonth(date));
            owner.setAnswerId(owner.question.getAnsID());
        }
    }

}
