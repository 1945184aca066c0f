/*
 * Shows the signed-in user's collected products. Each onResume checks the login state. When signed
 * in, it sends request "0040" with the saved user id and password through NetApi, and the reply
 * reaches onServerMessage, which fills the adapter and switches between the list and the empty
 * layout. When signed out, only the tip text is shown.
 */
package com.talrolix.misp.csp.ui.ownerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.JPListView;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.ProductsVO;
import com.talrolix.misp.csp.ui.adapter.ProductAdapter;
import com.talrolix.misp.csp.ui.home.product.PolicyListActivity;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;

public class CollectionActivity extends AbsActivity{

    private JPListView listView;
    /**
     * Holds the most recent reply passed to onServerMessage, whatever its code.
     */
    private ProductsVO products;
    private ProductAdapter adapter;
    private LinearLayout emptyLayout;
    private TextView tipText;

    /**
     * Shows a progress dialog that onServerMessage dismisses when the reply arrives.
     */
    private void loadCollection() {
        ProgressDialogHelper.showProgress(this, null);
        MapRequestVO vo = new MapRequestVO();
        vo.setUserId(UserSettings.getUserId(this));
        vo.setPassword(UserSettings.getPassword(this));
        NetApi.sendRequest(this, requestHandler, "0040", vo);
    }

    /**
     * Reads the adapter's own count, so it still works when the adapter was never attached to the
     * list. That happens when the first reply held no products.
     */
    private void updateEmptyState() {
        if (null != adapter && adapter.getCount() > 0) {
            listView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public void clickGotoProduct(View view) {
        startActivity(new Intent(CollectionActivity.this, PolicyListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.collection_main);
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleName("收藏夹");
        titleBar.showBackButton();
        emptyLayout = (LinearLayout) findViewById(R.id.messagelistEmptyLayout);
        listView = (JPListView) findViewById(R.id.myproductListView);
        // The empty header and footer views are added here, before any adapter is set on the list.
        View headView = new View(this);
        View footerView = new View(this);
        listView.addHeaderView(headView);
        listView.addFooterView(footerView);
        // The adapter starts with no data and is attached to the list by onServerMessage only once
        // a reply holds at least one product.
        adapter = new ProductAdapter(this, null);

        tipText = (TextView) findViewById(R.id.tip_textView);
        listView.setOnItemClickListener(new ProductItemClickListener(this));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // When signed in, the tip and the empty layout are both hidden until the reply decides
        // whether the list or the empty layout is shown.
        if (UserSettings.isLoggedIn(this)) {
            emptyLayout.setVisibility(View.GONE);
            tipText.setVisibility(View.GONE);
            loadCollection();
        } else {
            tipText.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        }
        super.onResume();
    }

    @Override
    public void onServerMessage(Message msg) {
        ProgressDialogHelper.dismissProgress();
        if (msg.obj != null) {
            products = (ProductsVO) msg.obj;
            // Only code "200" changes the list; any other code just shows the reply's message and
            // leaves visibility as it was.
            if ("200".equals(products.getCode())) {
                if (products.getProductList() != null && products.getProductList().size() > 0) {
                    adapter.setData(products.getProductList());
                    // The first non-empty reply attaches the adapter; later ones only notify it of
                    // the new data.
                    if (null != listView.getAdapter()) {
                        adapter.notifyDataSetChanged();
                    } else {
                        listView.setAdapter(adapter);
                    }
                } else {
                        // An empty or missing product list clears the adapter, so updateEmptyState
                        // shows the empty layout.
                        adapter.setData(null);
                }
                updateEmptyState();
            } else {
                ToastUtil.showLong(this, products.getShowMessage());
            }
        }
    }

}
