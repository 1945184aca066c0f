/*
 * Watches the ID-number field and, once the entered text is at least 18 characters and passes
 * TextUtils2.isIdCardNo, fills in the birthday and gender. The birthday is taken from fixed
 * positions in the number and the gender from the parity of its 17th digit.
 */
package com.talrolix.misp.csp.ui.selfservice.report;

import android.text.Editable;
import android.text.TextWatcher;

import com.talrolix.android.util.TextUtils2;
import com.talrolix.android.util2.Logger;

/**
 * 身份证号校验，通过后填入出生日期和性别
 */
class CertiNoTextWatcher implements TextWatcher {
	final AccidentPersonInfoActivity activity;

    CertiNoTextWatcher(final AccidentPersonInfoActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void afterTextChanged(Editable s) {
		
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		 // The value is re-read from certiCodeEdit rather than taken from s, and trimmed, so
		 // surrounding spaces do not count toward the 18 characters.
		 String certiStr = activity.certiCodeEdit.getText().toString().trim();
			if (certiStr.length() >= 18
					&& TextUtils2.isIdCardNo(certiStr)) {
				// Characters 6–9 give the year, 10–11 the month and 12–13 the day, stored on the
				// activity for use elsewhere.
				activity. year = certiStr
						.substring(6, 10);
				activity. month = certiStr
						.substring(10, 12);
				activity. day = certiStr
						.substring(12, 14);
				activity.birthdayText.setText(activity. year + "-" + activity.month
						+ "-" + activity.day);
				// The tag holds the same yyyy-MM-dd style text that is shown.
				activity.birthdayText.setTag(activity. year + "-" + activity.month + "-"
						+ activity.day);
				
				//第17位奇数为男，偶数为女
				Integer valus = Integer.valueOf(certiStr.substring(16,
						17));
				Logger.error(activity, "valus:"+valus);
				// Index 16 is the 17th character. For example, 3 is odd and gives 男 with tag "M",
				// while 4 gives 女 with tag "F".
				if (valus % 2 == 1) {
					activity.genderText.setText("男");
					activity.genderText.setTag("M");
				} else {
					activity.genderText.setText("女");
					activity.genderText.setTag("F");
				}
			}
	}
}
