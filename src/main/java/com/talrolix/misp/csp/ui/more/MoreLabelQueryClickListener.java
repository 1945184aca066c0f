package com.talrolix.misp.csp.ui.more;

import android.view.View;

import com.talrolix.android.net.NetApi;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.pub.web.request.MapRequestVO;

/**
 * Shows the progress dialog and sends an empty MapRequestVO under code "0065" through the
 * encrypted request path. The reply is delivered to the activity's requestHandler.
 */
class MoreLabelQueryClickListener implements View.OnClickListener {
    final MoreLabelActivity activity;

    MoreLabelQueryClickListener(MoreLabelActivity moreLabelActivity) {
        super();
        this.activity = moreLabelActivity;
    }

    public void onClick(View v) {
        // Shown before sending, so it stays up until the reply is handled.
        ProgressDialogHelper.showProgress(activity, null);
        MapRequestVO request = new MapRequestVO();
        NetApi.sendEncryptedRequest(activity, activity.requestHandler, "0065", request);
    }
}
