/*
 * Turns a picked date into a DateParamView value. The callback month is shifted by one before
 * createDate, so month 0, day 5 builds the date for month 1, day 5. Day 0 stores the formatted
 * fixed date parsed from the literal and shows it as "长期有效". A null date changes nothing.
 */
package com.talrolix.misp.csp.ui.insure.fields;

import com.talrolix.android.util.DateUtils;
import com.talrolix.misp.csp.util.DateUtil;
import com.talrolix.misp.csp.widget.DateSelectCallback;

import java.text.ParseException;
import java.util.Date;

class DateSetListener implements DateSelectCallback {

    final DateParamView owner;

    DateSetListener(DateParamView owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        Date date = DateUtils.createDate(year, month + 1, day);
        if (date != null) {
            if (day == 0) {
                try {
                    owner.setValue("长期有效", DateUtil.formatDate(DateUtils.parseDate("9999-09-09")));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                owner.setValue(DateUtil.formatDate(date), DateUtil.formatDate(date));
            }
        }
    }
}
