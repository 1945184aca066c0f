/*
 * Processes two kinds of messages for the password screen. One is the server's reply to a
 * verification-code request, carried as a MapResponseVO in obj. The other is a countdown tick,
 * whose what is the remaining seconds. Ticks update the resend view, and a negative tick re-arms
 * resending.
 */
package com.talrolix.misp.csp.ui.more;

import android.os.Handler;
import android.os.Message;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.pub.web.response.MapResponseVO;

class ModifyPasswordHandler extends Handler {
    final ModifyPassWordActivity activity;

    ModifyPasswordHandler(ModifyPassWordActivity modifyPassWordActivity) {
        super();
        this.activity = modifyPassWordActivity;
    }

    public void handleMessage(Message msg) {
        // Responses are checked first by type, so a reply is never mistaken for a tick even though
        // its what field is set.
        if (msg.obj != null && (msg.obj instanceof MapResponseVO)) {
            LoadingDialog.dismiss();
            MapResponseVO response = (MapResponseVO) msg.obj;
            // The code is parsed as an int, so a code of "200" shows the fixed confirmation toast
            // and any other code shows the server's message.
            if (Integer.parseInt(response.getCode()) == 200)
                ToastUtil.showLong(activity, "\u9A8C\u8BC1\u7801\u5DF2\u7ECF\u53D1\u9001\u81F3\u60A8\u7684\u624B\u673A,\u8BF7\u6CE8\u610F\u67E5\u6536");
            else
                ToastUtil.showLong(activity, response.getShowMessage());
        } else if (msg.what >= 0 && msg.what <= 180) {
            // Ticks from 0 to 180 show the countdown text. Values above 180 fall through every
            // branch and are ignored.
            activity.resendView.setBackgroundResource(0x7f020132);
            activity.resendView.setText((new StringBuilder("\u5012\u8BA1\u65F6 ")).append(msg.what).toString());
        } else if (msg.what < 0) {
            // A negative tick, which the countdown task sends as -1, restores retryState 2 and
            // clears the label so the code click listener accepts a resend.
            activity.retryState = 2;
            activity.resendView.setBackgroundResource(0x7f02014f);
            activity.resendView.setText("");
        }
    }
}
