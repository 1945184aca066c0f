/*
 * Turns a picked date into the validity end-date text. Depending on dayOfMonth, it shows either a
 * fixed long-term label or a formatted date.
 */
package com.talrolix.misp.csp.ui.more;

import java.util.Date;

import com.talrolix.android.util.DateUtils;
import com.talrolix.misp.csp.util.DateUtil;
import com.talrolix.misp.csp.widget.DateSelectCallback;

class IdentityValidityDateSetListener implements DateSelectCallback {
    final IdentityAuthenticationActivity activity;

    IdentityValidityDateSetListener(IdentityAuthenticationActivity identityAuthenticationActivity) {
        super();
        this.activity = identityAuthenticationActivity;
    }

    public void onDateSelected(int year, int month, int dayOfMonth) {
        // The callback's month is shifted up by one before it reaches createDate, so a callback
        // month of 0 is passed as 1.
        Date date = DateUtils.createDate(year, month + 1, dayOfMonth);
        // Nothing is written if createDate returns null, so the day-0 branch runs only when
        // createDate accepts a day of 0.
        if (date != null)
            // a day of 0 stands for long-term validity
            if (dayOfMonth == 0)
                activity.endDateView.setText("长期有效");
            else
                activity.endDateView.setText(DateUtil.formatDate(date));
    }
}
