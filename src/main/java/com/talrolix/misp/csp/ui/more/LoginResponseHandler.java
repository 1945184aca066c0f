/*
 * Handles the login reply. It always closes the progress dialog. On code "200" it sets static
 * refresh and login flags, saves the user's id, remember choice, name, token and real name, and
 * finishes the activity. For any other code it shows the server's message.
 */
package com.talrolix.misp.csp.ui.more;

import android.content.Context;
import android.os.Message;

import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.cache.ServerMessageHandler;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.csp.ui.home.HomePage2Activity;
import com.talrolix.misp.csp.ui.ownerpolicy.OwnerPolicyActivity;
import com.talrolix.misp.csp.user.vo.UserLoginResponseVO;
import com.talrolix.misp.csp.user.vo.UserVO;
import com.talrolix.misp.csp.util.ProgressDialogHelper;

class LoginResponseHandler extends ServerMessageHandler {
    final LoginActivity activity;

    LoginResponseHandler(LoginActivity loginActivity, Context context) {
        super(context);
        this.activity = loginActivity;
    }

    public void onServerMessage(Message msg) {
        // Dismissed before anything else, so the dialog also closes when msg.obj is null and
        // nothing more happens.
        ProgressDialogHelper.dismissProgress();
        if (msg.obj != null) {
            UserLoginResponseVO response = (UserLoginResponseVO) msg.obj;
            // Comparing from the literal keeps a null code on the error branch instead of
            // throwing.
            if ("200".equals(response.getCode())) {
                // Static flags read by other screens, set before the activity finishes.
                HomePage2Activity.needReload = true;
                OwnerPolicyActivity.pendingRefresh = true;
                UserSettings.skipAutoLogin = false;
                UserSettings.setForceLogin(true);
                UserVO user = response.getUser();
                Logger.info(activity, (new StringBuilder("+++++checkBox")).append(activity.rememberPasswordBox.isChecked()).toString());
                // The numeric user id is turned into a string. The checkbox state is saved with
                // it, so the remember-password choice is persisted alongside the id.
                UserSettings.saveLoginState(activity, (new StringBuilder()).append(user.getUserId()).toString(), activity.rememberPasswordBox.isChecked());
                UserSettings.saveUserInfo(activity, user.getUserName(), response.getUser().getUserToken(), user.getRealName());
                // Closed only on success. On failure the screen stays open with the toast.
                activity.finish();
            } else {
                ToastUtil.showLong(activity, response.getShowMessage());
            }
        }
    }
}
