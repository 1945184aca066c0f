/*
 * Handles two server replies on the owner settings screen, told apart by the type of msg.obj. A
 * UserInfoResponseVO is stored on the activity and fills the form on code "200". A MapResponseVO
 * for a save stores nameInput's text as the real name, then confirms and finishes the screen. The
 * progress dialog is closed first in every case.
 */
package com.talrolix.misp.csp.ui.more;

import android.content.Context;
import android.os.Message;

import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.cache.ServerMessageHandler;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.csp.user.vo.UserInfoResponseVO;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.pub.web.response.MapResponseVO;

class OwnerSetResponseHandler extends ServerMessageHandler {
    final OwnerSetActivity activity;

    OwnerSetResponseHandler(OwnerSetActivity ownerSetActivity, Context context) {
        super(context);
        this.activity = ownerSetActivity;
    }

    public void onServerMessage(Message msg) {
        ProgressDialogHelper.dismissProgress();
        // The user-info reply is assigned to userInfoResponse even when its code is not "200", so
        // the field always holds the latest reply.
        if (msg.obj != null && (msg.obj instanceof UserInfoResponseVO)) {
            activity.userInfoResponse = (UserInfoResponseVO) msg.obj;
            if ("200".equals(activity.userInfoResponse.getCode())) {
                activity.fillUserInfo();
            } else {
                ToastUtil.showLong(activity, activity.userInfoResponse.getShowMessage());
            }
        } else if (msg.obj != null && (msg.obj instanceof MapResponseVO)) {
            MapResponseVO response = (MapResponseVO) msg.obj;
            if ("200".equals(response.getCode())) {
                // Rewrites the saved user info while keeping the stored user name and the
                // getPassword value, and replaces only the real name with nameInput's current
                // text.
                UserSettings.saveUserInfo(activity, UserSettings.getUserName(activity), UserSettings.getPassword(activity.getApplicationContext()), activity.nameInput.getText().toString());
                ToastUtil.showLong(activity, "个人信息设置成功");
                activity.finish();
            } else {
                ToastUtil.showLong(activity, response.getShowMessage());
            }
        }
    }
}
