/*
 * Decides what the purchase button does on the product details screen, based on
 * activity.detailResponse. A product marked "N" for purchase shows the server's reason or a fixed
 * message. Otherwise a logged-in user goes to PurchaseQualificationsActivity when extra conditions
 * exist. If there are none, the risk-test code sends the user to a result dialog, to
 * RiskAssessmentActivity, or straight to InsuranceNoticeActivity. Each route forwards the product
 * id, the notice URL and any recommender ids set on the activity.
 */
package com.talrolix.misp.csp.ui.home.product;

import android.content.Intent;
import android.view.View;

import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.ui.insure.InsuranceNoticeActivity;
import com.talrolix.misp.csp.ui.insure.risk.RiskAssessmentActivity;
import com.talrolix.misp.csp.util.DialogHelper;
import com.talrolix.misp.csp.util.LoginGuard;

class PurchaseClickListener implements View.OnClickListener {

    final NewProductDetailsActivity activity;
    
    PurchaseClickListener(NewProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Logs the purchase flag and reason on each click once details have loaded.
        if (activity.detailResponse != null) {
            Logger.info(NewProductDetailsActivity.TAG, activity.detailResponse.getIsPurchase());
            Logger.info(NewProductDetailsActivity.TAG, activity.detailResponse.getReason());
        }
        if (activity.detailResponse != null && "N".equals(activity.detailResponse.getIsPurchase())) {
            if (activity.detailResponse.getReason() != null) {
                ToastUtil.showLong(activity, activity.detailResponse.getReason());
            } else {
                ToastUtil.showLong(activity, "对不起,此产品不在活动期间或已经停售!");
            }
        } else if (LoginGuard.checkLogin(activity) && activity.detailResponse != null) {
            if (activity.detailResponse.isHasExtraCondition()) {
                Intent intent = new Intent(activity, PurchaseQualificationsActivity.class);
                // This screen gets the product id under "productId", while the other targets read
                // it under "product_define_vo".
                intent.putExtra("extraCondition", activity.detailResponse.getExtraCondition());
                intent.putExtra("productId", activity.productId);
                intent.putExtra("noticeUrl", activity.detailResponse.getNoticeUrl());
                // -1 means no recommender, so the extra is left out and the target falls back to
                // its own default, which PurchaseQualificationsActivity reads as -1.
                if (activity.recommendUserId != -1) {
                    intent.putExtra("recommendUserId",activity.recommendUserId);
                }
                if (activity.recommendAgentId != -1) {
                    intent.putExtra("recommendAgentId",activity.recommendAgentId);
                }
                activity.startActivity(intent);
            } else {
                //需要测评
                if ("03".equals(activity.detailResponse.getIsNeedRish())) {
                    // Code "03" shows the stored risk name and level. The submit button continues
                    // to the insurance notice via SubmitClickListener, and the retest button
                    // reopens the assessment via RetestClickListener; both read this listener's
                    // activity.
                    DialogHelper.showRiskResultDialog(activity, "温馨提示", activity.detailResponse.getRiskName() + "————" + activity.detailResponse.getRiskLevel(), "提交", "重新测评", new SubmitClickListener(this), new RetestClickListener(this));
                } else if ("02".equals(activity.detailResponse.getIsNeedRish())) {
                    Intent intent = new Intent(activity, RiskAssessmentActivity.class);
                    intent.putExtra("product_define_vo", activity.productId);
                    intent.putExtra("noticeUrl", activity.detailResponse.getNoticeUrl());
                    if (activity.recommendUserId != -1) {
                        intent.putExtra("recommendUserId",activity.recommendUserId);
                    }
                    if (activity.recommendAgentId != -1) {
                        intent.putExtra("recommendAgentId",activity.recommendAgentId);
                    }
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, InsuranceNoticeActivity.class);
                    intent.putExtra("product_define_vo", activity.productId);
                    intent.putExtra("noticeUrl", activity.detailResponse.getNoticeUrl());
                    if (activity.recommendUserId != -1) {
                        intent.putExtra("recommendUserId",activity.recommendUserId);
                    }
                    if (activity.recommendAgentId != -1) {
                        intent.putExtra("recommendAgentId",activity.recommendAgentId);
                    }
                    activity.startActivity(intent);
                }
            }
        }
    }

}
