/*
 * Send-code button handler on RegistUserActivity that branches on retryState. 0 means the first
 * request, 2 means a resend after the countdown ended or a send failed, and any other value, such
 * as 1 while counting down, does nothing. Both branches need an 11-character phone and a password
 * of at least 6 characters before calling requestVerifyCode with the phone number.
 */
package com.talrolix.misp.csp.ui.more;

import android.view.View;

import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.util.TextUtils2;

class RegistSendCodeClickListener implements View.OnClickListener {
    final RegistUserActivity activity;

    RegistSendCodeClickListener(RegistUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // sending gathers the result of the first-send checks. The resend branch does not read it
        // and instead stops at the first failed check.
        activity.sending = true;
        switch (activity.retryState) {
            case 0:
                if (activity.phoneInput.getText().toString().length() != 11) { //判断电话号码是否有效
                    activity.phoneInput.setTextColor(0xfffe0000);
                    activity.phoneInput.setHintTextColor(0xfffe0000);
                    activity.sending = false;
                }
                if (activity.passwordInput.getText().toString().length() < 6) {
                    //判断密码输入
                    activity.passwordInput.setTextColor(0xfffe0000);
                    activity.passwordInput.setHintTextColor(0xfffe0000);
                    activity.sending = false;
                }
                if (activity.sending) {
                    activity.requestVerifyCode(activity.phoneInput.getText().toString());
                } else {
                    ToastUtil.showLong(activity, "请您正确填写红色字体标记的内容");
                }
                break;
            // The resend case also runs TextUtils2.checkPhone on the trimmed number, which the
            // first-send case skips. Each failure colours the field and breaks out without a
            // toast, so a bad phone leaves the password unchecked.
            case 2:
                if (activity.phoneInput.getText().toString().length() != 11 ||
                        !TextUtils2.checkPhone(activity.phoneInput.getText().toString().trim())) {
                    activity.phoneInput.setTextColor(0xfffe0000);
                    activity.phoneInput.setHintTextColor(0xfffe0000);
                    break;
                }
                if (activity.passwordInput.getText().toString().length() < 6) {
                    activity.passwordInput.setTextColor(0xfffe0000);
                    activity.passwordInput.setHintTextColor(0xfffe0000);
                    break;
                }
                // 重新获取验证码
                activity.requestVerifyCode(activity.phoneInput.getText().toString());
                break;
        }
    }
}
