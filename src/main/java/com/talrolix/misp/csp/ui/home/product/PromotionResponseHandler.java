/*
 * Receives the promotion detail reply. It closes the progress dialog, stores any non-null reply in
 * the activity's promotionDetail, and calls showPromotion only when the code is "200", so a failed
 * reply is stored but not shown.
 */
package com.talrolix.misp.csp.ui.home.product;

import android.content.Context;
import android.os.Message;

import com.talrolix.android.net.cache.ServerMessageHandler;
import com.talrolix.misp.csp.product.vo.PromotionsDetailVO;
import com.talrolix.misp.csp.util.ProgressDialogHelper;

class PromotionResponseHandler extends ServerMessageHandler {

    final PromotionListActivity activity;
    
    PromotionResponseHandler(PromotionListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onServerMessage(Message msg) {
        ProgressDialogHelper.dismissProgress();
        if (msg.obj != null) {
            activity.promotionDetail = (PromotionsDetailVO) msg.obj;
            if ("200".equals(activity.promotionDetail.getCode())) {
                // 更新显示详情
                activity.showPromotion();
            }
        }
    }

}
