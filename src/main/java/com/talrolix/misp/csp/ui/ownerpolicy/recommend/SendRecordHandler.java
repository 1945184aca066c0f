/*
 * Delivers network results to SendRecordActivity on the thread that created the handler, and
 * writes that activity's fields directly. Every message first closes the progress dialog. Codes
 * 291 to 294 then show toasts. Any message that still carries an object is read as a coupon
 * response: its server code picks the paging controller, and the controller's data decides whether
 * the empty text shows.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.recommend;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.user.vo.CouponLogVO;
import com.talrolix.misp.csp.user.vo.CouponResponseVO;

import java.util.List;

class SendRecordHandler extends Handler {

    final SendRecordActivity activity;

    SendRecordHandler(SendRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // This runs before any branch, so it also covers unknown codes and successful responses.
        ProgressDialogHelper.dismissProgress();
        switch (msg.what) {
            case 291:
                ToastUtil.showLong(activity, "网络异常,请稍后重试");
                break;
            case 292:
                if (msg.obj != null && msg.obj instanceof String) {
                    ToastUtil.showLong(activity, (String) msg.obj);
                }
                // Clearing obj stops the response block below from treating the String as a coupon
                // response.
                msg.obj = null;
                break;
            case 293:
                if (msg.obj != null && msg.obj instanceof String) {
                    ToastUtil.showLong(activity, (String) msg.obj);
                }
                msg.obj = null;
                break;
            case 294:
                ToastUtil.showLong(activity, "服务数据异常");
                break;
        }

        // From here on, obj must be a CouponResponseVO. Codes 291 and 294 leave obj unchanged.
        if (msg.obj != null) {
            CouponResponseVO responseVO = (CouponResponseVO) msg.obj;
            if ("200".equals(responseVO.getCode())) {
                List<CouponLogVO> couponLogs = responseVO.getList();
                // The controller is set before updateCoupons so that the call and the checks below
                // use the controller for this response's server code.
                activity.pagingController = activity.controllers.get(responseVO.getServerCode());
                activity.updateCoupons(responseVO, couponLogs);
                // The empty text is shown when the controller's data is null or empty, and hidden
                // otherwise.
                if (activity.pagingController.getData() != null && activity.pagingController.getData().size() > 0) {
                    activity.emptyText.setVisibility(View.GONE);
                } else {
                    activity.emptyText.setVisibility(View.VISIBLE);
                }
                // For any status other than "activated", the unactivated adapter gets the
                // controller's data and the list switches to this server code.
                if (!activity.status.equals("activated")) {
                    activity.unActivatedAdapter.updateData(activity.pagingController.getData(), responseVO.getServerCode());
                    activity.switchList(responseVO.getServerCode());
                }
            } else {
                ToastUtil.showLong(activity, responseVO.getMessage());
            }

        }
    }
}
