/*
 * Shows the recommended-product list. onCreate builds the title and list, shows a progress dialog
 * and sends request "0037" with no parameters. The reply arrives in onServerMessage, which binds a
 * RecommendProductAdapter, reveals the empty text, or toasts the server's message.
 */
package com.talrolix.misp.csp.ui.home.product;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.JPListView;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.product.vo.RecommendProductsResponseVO;
import com.talrolix.misp.csp.ui.adapter.RecommendProductAdapter;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.csp.R;

/**
 * 优惠推荐
 */
public class HotSellProductActivity extends AbsActivity {

    private JPListView listView;
    private TextView emptyView;
    private RecommendProductAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.hot_sell_product_layout);
        CommonTitleBar titleBar = (CommonTitleBar)findViewById(R.id.hot_sell_common_title);
        titleBar.setTitleName("优惠推荐");
        titleBar
                .showBackButton();
        listView = (JPListView) findViewById(R.id.hotsell_listview);
        emptyView = (TextView) findViewById(R.id.hotsell_product_null_text);

        // Blank header and footer views go in before any adapter is set; the adapter is only set
        // later, in onServerMessage.
        View HEADER = new View(this);
        View FOOTER = new View(this);
        listView.addHeaderView(HEADER);
        listView.addFooterView(FOOTER);
        listView.setOnItemClickListener(new HotSellItemClickListener(this));
        ProgressDialogHelper.showProgress(this, null);
        NetApi.sendRequest(this, requestHandler, "0037",null);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onServerMessage(Message msg) {
        ProgressDialogHelper.dismissProgress();
        // A null obj only closes the progress dialog.
        if (msg.obj != null) {
            // Every non-null reply is cast to RecommendProductsResponseVO; a reply of another type
            // would throw ClassCastException.
            RecommendProductsResponseVO responseVO = (RecommendProductsResponseVO)msg.obj;
            if ("200".equals(responseVO.getCode())) {
                // A null or empty list leaves the list without an adapter and shows the empty text
                // instead.
                if (responseVO.getProductList() != null && responseVO.getProductList().size() > 0) {
                    adapter = new RecommendProductAdapter(this, responseVO);
                    listView.setAdapter(adapter);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtil.showLong(this, responseVO.getShowMessage());
            }
        }
    }
}
