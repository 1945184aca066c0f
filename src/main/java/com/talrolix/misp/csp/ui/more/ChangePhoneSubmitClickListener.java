/*
 * Validates the change-phone form on submit and, if every check passes, calls sendChangeRequest
 * with the new number and password. Each click starts by assuming the form is valid. Each failed
 * check then marks its field 0xfffe0000 and clears formValid. The activity's elapsedSeconds
 * decides whether a click is handled at all. The new number is compared against the stored user
 * name so that the current number cannot be resubmitted.
 */
package com.talrolix.misp.csp.ui.more;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.cache.UserSettings;

class ChangePhoneSubmitClickListener implements View.OnClickListener {
    final ChangePhoneNumberActivity activity;

    ChangePhoneSubmitClickListener(ChangePhoneNumberActivity changePhoneNumberActivity) {
        super();
        this.activity = changePhoneNumberActivity;
    }

    public void onClick(View view) {
        activity.verifyCodeField.setHintTextColor(0xffcbcbcb);
        activity.verifyCodeField.setTextColor(0xffcbcbcb);
        // Reset on every click so that a failure from an earlier attempt does not block a
        // corrected form. The checks below only ever set it to false.
        activity.formValid = true;
        Log.i(ChangePhoneNumberActivity.TAG, (new StringBuilder("state:  ")).append(activity.elapsedSeconds).toString());
        // Only the values 0 and 2 trigger validation. Any other value makes the click a no-op
        // apart from the recoloring and logging above.
        switch (activity.elapsedSeconds) {
        case 0:
            // The number must be exactly 11 characters. A 10- or 12-character entry fails here,
            // but the remaining checks still run, so several fields can be marked at once.
            if (activity.newPhoneField.getText().toString().length() != 11) {
                activity.newPhoneField.setTextColor(0xfffe0000);
                activity.newPhoneField.setHintTextColor(0xfffe0000);
                activity.formValid = false;
            }
            if (TextUtils.isEmpty(activity.passwordField.getText().toString())) {
                activity.passwordField.setTextColor(0xfffe0000);
                activity.passwordField.setHintTextColor(0xfffe0000);
                activity.formValid = false;
            }
            // In this case, a new number equal to the stored user name shows its own toast and
            // breaks out at once, skipping the generic error toast below.
            if (UserSettings.getUserName(activity).equals(activity.newPhoneField.getText().toString())) {
                ToastUtil.showShort(activity, "变更的手机号不能为原手机号");
                activity.formValid = false;
                break;
            }
            // The request is sent only if no check cleared formValid. The field text is read again
            // at this point rather than cached.
            if (activity.formValid)
                activity.sendChangeRequest(activity.newPhoneField.getText().toString(), activity.passwordField.getText().toString());
            else
                ToastUtil.showLong(activity, "请您正确填写红色字体标记的内容");
            break;
        case 2:
            if (activity.newPhoneField.getText().toString().length() != 11) {
                activity.newPhoneField.setTextColor(0xfffe0000);
                activity.newPhoneField.setHintTextColor(0xfffe0000);
                activity.formValid = false;
            }
            if (TextUtils.isEmpty(activity.passwordField.getText().toString())) {
                activity.passwordField.setTextColor(0xfffe0000);
                activity.passwordField.setHintTextColor(0xfffe0000);
                activity.formValid = false;
            }
            // Unlike case 0, there is no break here. A matching number therefore shows this toast
            // and then also the generic error toast from the formValid check.
            if (UserSettings.getUserName(activity).equals(activity.newPhoneField.getText().toString())) {
                ToastUtil.showShort(activity, "变更的手机号不能为原手机号");
                activity.formValid = false;
            }
            if (activity.formValid)
                activity.sendChangeRequest(activity.newPhoneField.getText().toString(), activity.passwordField.getText().toString());
            else
                ToastUtil.showLong(activity, "请您正确填写红色字体标记的内容");
            break;
        }
    }
}
