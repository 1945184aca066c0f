/*
 * Register button handler for RegistUserActivity. It checks the phone, password and
 * verification-code fields and colours each bad one with 0xfffe0000. It then calls regUser with
 * the three values, or shows a toast asking the user to fix the fields marked in red.
 */
package com.talrolix.misp.csp.ui.more;

import android.text.TextUtils;
import android.view.View;

import com.talrolix.android.util2.ToastUtil;

class RegistClickListener implements View.OnClickListener {
    final RegistUserActivity activity;

    RegistClickListener(RegistUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Here sending serves as an all-valid flag: it starts true and every failed check clears
        // it, so one tap marks all bad fields, not only the first.
        activity.sending = true;
        // The phone needs exactly 11 characters, the password at least 6, and the code must not be
        // empty. For example, a 10-digit phone blocks registration even when the other two fields
        // are fine.
        if (activity.phoneInput.getText().toString().length() != 11) {
            activity.phoneInput.setTextColor(0xfffe0000);
            activity.phoneInput.setHintTextColor(0xfffe0000);
            activity.sending = false;
        }
        if (activity.passwordInput.getText().toString().length() < 6) {
            activity.passwordInput.setTextColor(0xfffe0000);
            activity.passwordInput.setHintTextColor(0xfffe0000);
            activity.sending = false;
        }
        if (TextUtils.isEmpty(activity.verifyCodeInput.getText().toString())){
            activity.verifyCodeInput.setHintTextColor(0xfffe0000);
            activity.verifyCodeInput.setTextColor(0xfffe0000);
            activity.sending = false;
        }
        if (activity.sending) {
            activity.regUser(activity.phoneInput.getText().toString(),
                    activity.passwordInput.getText().toString(),
                    activity.verifyCodeInput.getText().toString());
        } else {
            ToastUtil.showLong(activity,"请您正确填写红色字体标记的内容");
        }
    }
}
