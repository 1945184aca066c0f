/*
 * Message handler for RegistUserActivity. A CommonResponseVO is treated as the registration reply,
 * and any other message carries a countdown value in what. On a 200 code it stores the phone and
 * password through UserSettings and opens LoginActivity with jump_from set to RegistUserActivity.
 * It then finishes the registration screen; any other code is shown as a toast.
 */
package com.talrolix.misp.csp.ui.more;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.cache.ServerMessageHandler;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.pub.vo.CommonResponseVO;

class RegistResponseCallback extends ServerMessageHandler {
    final RegistUserActivity activity;

    RegistResponseCallback(RegistUserActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onServerMessage(Message msg) {
        if (msg.obj != null && msg.obj instanceof CommonResponseVO) {
            LoadingDialog.dismiss();
            CommonResponseVO response = (CommonResponseVO) msg.obj;
            if ("200".equals(response.getCode())) {
                // The phone and password are read back from the input fields rather than from the
                // reply; null is passed as the third value.
                UserSettings.saveUserInfo(activity, activity.phoneInput.getText().toString(), activity.passwordInput.getText().toString(), null);
                Intent toLoginIntent = new Intent(activity, LoginActivity.class);
                toLoginIntent.putExtra("jump_from", "RegistUserActivity");
                activity.startActivity(toLoginIntent);
                ToastUtil.showLong(activity, "注册成功");
                activity.finish();
            } else {
                ToastUtil.showLong(activity, response.getShowMessage());
            }
        } else if (msg.what >= 0 && msg.what <= 180) {
            activity.sendCodeView.setBackgroundResource(R.drawable.verifycode_bg_gray);
            activity.sendCodeView.setText("倒计时 " + msg.what);
        } else if (msg.what < 0) {
            activity.retryState = 2;
            activity.sendCodeView.setBackgroundResource(R.drawable.dynamic_bluebg);
            activity.sendCodeView.setText("");
        }
    }
}
