/*
 * Handles the upload screen's "跳过" title button by opening ClaimDetailActivity with the same
 * caseId and finishing the upload screen.
 */
package com.talrolix.misp.csp.ui.selfservice.claim;

import android.content.Intent;
import android.view.View;

/**
 * 给补充资料上传界面的"跳过"按钮的监听器,注意 这个前提是该客户的理赔有问题件
 *
 */
class SkipToDetailListener implements View.OnClickListener {
    final CustomerDataUploadActivity activity;
    SkipToDetailListener(CustomerDataUploadActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ClaimDetailActivity.class);
        // Falls back to 0 if the launching intent carries no caseId; ClaimItemClickListener puts
        // it as a Long, which getLongExtra reads.
        intent.putExtra("caseId", activity.getIntent().getLongExtra("caseId", 0L));
        activity.startActivity(intent);
        activity.finish();
    }
}
