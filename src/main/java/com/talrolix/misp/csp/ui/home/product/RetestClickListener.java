/*
 * Handles the retest button of the risk result dialog that PurchaseClickListener shows. It opens
 * RiskAssessmentActivity with the product id and notice URL, plus the recommender ids when they
 * are not -1.
 */
package com.talrolix.misp.csp.ui.home.product;

import android.content.Intent;
import android.view.View;

import com.talrolix.misp.csp.ui.insure.risk.RiskAssessmentActivity;

class RetestClickListener implements View.OnClickListener {

    final PurchaseClickListener purchaseListener;
    
    RetestClickListener(PurchaseClickListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(purchaseListener.activity,
                RiskAssessmentActivity.class);
        intent.putExtra("product_define_vo", purchaseListener.activity.productId);
        // Values are read from the details activity at click time, and detailResponse is used
        // directly, as it was non-null when the dialog was shown.
        intent.putExtra("noticeUrl", purchaseListener.activity.detailResponse.getNoticeUrl());
        if (purchaseListener.activity.recommendUserId != -1) {
            intent.putExtra("recommendUserId",purchaseListener.activity.recommendUserId);
        }
        if (purchaseListener.activity.recommendAgentId != -1) {
            intent.putExtra("recommendAgentId",purchaseListener.activity.recommendAgentId);
        }
        purchaseListener.activity.startActivity(intent);
    }

}
