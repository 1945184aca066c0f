/*
 * Handles the submit button of the risk result dialog that PurchaseClickListener shows. It opens
 * InsuranceNoticeActivity with the product id and notice URL, adding the recommender ids only when
 * they are not -1.
 */
package com.talrolix.misp.csp.ui.home.product;

import android.content.Intent;
import android.view.View;

import com.talrolix.misp.csp.ui.insure.InsuranceNoticeActivity;

class SubmitClickListener implements View.OnClickListener {
    final PurchaseClickListener purchaseListener;
    
    SubmitClickListener(PurchaseClickListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(purchaseListener.activity,
                InsuranceNoticeActivity.class);
        intent.putExtra("product_define_vo", purchaseListener.activity.productId);
        // detailResponse is read when the button is pressed and used without a null check, relying
        // on it still being set as it was when the dialog opened.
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
