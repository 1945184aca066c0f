/*
 * On click, greys the verification-code input's hint and text with the same colour, then asks the
 * activity for a new code for its telephone.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.notice;

import android.view.View;

class ResendCodeClickListener implements View.OnClickListener {

    final NoticeAddressDetailActivity activity;

    ResendCodeClickListener(NoticeAddressDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.codeInput.setHintTextColor(0xffcbcbcb);
        this.activity.codeInput.setTextColor(0xffcbcbcb);
        // Only elapsedSeconds 0 (first send) or 2 (countdown over or send failed) sends a request;
        // 1, set by VerifyCodeHandler after a successful send, ignores the click.
        switch (this.activity.elapsedSeconds) {
        case 0:
            this.activity.requestVerifyCode(this.activity.telephone);
            break;
        case 2:
            this.activity.requestVerifyCode(this.activity.telephone);
            break;
        default:
            break;

        }
    }

}
