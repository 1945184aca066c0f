/*
 * Handles the product-list reply for PolicyListActivity after closing the progress dialog. On code
 * "200" with products it records the page number and total count in the paging controller, gives
 * the controller's data to the adapter and refreshes it. A null or empty list shows the empty
 * view, and other codes toast the server message.
 */
package com.talrolix.misp.csp.ui.home.product;

import android.content.Context;
import android.os.Message;
import android.view.View;

import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.cache.ServerMessageHandler;
import com.talrolix.misp.csp.product.vo.ProductsVO;
import com.talrolix.misp.csp.util.ProgressDialogHelper;

class ProductsResponseHandler extends ServerMessageHandler {
    final PolicyListActivity activity;
    
    ProductsResponseHandler(PolicyListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onServerMessage(Message msg) {
        ProgressDialogHelper.dismissProgress();
        if (msg.obj != null) {
            // The reply is cast without a type check, so only ProductsVO replies may reach this
            // handler.
            ProductsVO vo = (ProductsVO) msg.obj;
            if ("200".equals(vo.getCode())) {
                if (vo.getProductList() != null
                        && vo.getProductList().size() > 0) {
                    activity.pagingController.setPageNumber(vo.getPageNo());
                    activity.pagingController.setTotalCount(vo.getTotalCount());
                    activity.pagingController.putData(vo.getProductList());
                    activity.adapter.setData(activity.pagingController.getData());
                    activity.adapter.notifyDataSetChanged();
                } else {
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtil.showLong(activity, vo.getShowMessage());
            }
        }
    }
}
