/*
 * Lists the user's orders under two tabs, state "01" and state "02". Each request "0015" carries
 * the saved user id and password, a page number and a state. A "200" reply is cached in
 * controllers under the order state the reply reports, and loadByState then redraws the list if
 * that state is still the current tab. Switching tabs sets currentState first and then calls
 * loadByState, which reuses the cached controller or asks for page 1. onNewIntent drops every
 * cached state and reloads the current one.
 */
package com.talrolix.misp.csp.ui.ownerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.FlowLine;
import com.talrolix.android.ui.widget.PagingController;
import com.talrolix.android.ui.widget.PagingListView;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.order.vo.OrderListRequestVO;
import com.talrolix.misp.csp.order.vo.OrderListResponseVO;
import com.talrolix.misp.csp.ui.adapter.OrderListAdapter;
import com.talrolix.misp.csp.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderManagerActivity extends AbsActivity {
    static String                 TAG;
    private FlowLine              tabLine;
    /**
     * The raw "tab" extra from the starting intent; OwnerPolicyActivity passes "01" or "02".
     */
    private String                tab;
    private OrderListAdapter      adapter;
    private TextView               emptyText;
    private PagingListView        listView;
    private String                toBeSubmittedState = "01";
    private String                toBePaidState      = "02";
    /**
     * Order state of the visible tab; it stays null when the intent had no tab extra.
     */
    String                        currentState;
    /**
     * One PagingController per order state. Each is created on the first reply for that state, and
     * onNewIntent empties the map.
     */
    Map<String, PagingController> controllers        = new HashMap<String, PagingController>();

    static {
        TAG = OrderManagerActivity.class.getSimpleName();
    }

    /**
     * With cached data, the list redraws without a request. With no cache, page 1 is requested.
     * Nothing is done unless orderState is still currentState, so a late reply for the other tab
     * changes neither the visible list nor its empty text and load-more state.
     */
    private void loadByState(String orderState) {
        if (orderState != null && !orderState.equals(currentState)) {
            return;
        }
        PagingController controller = controllers.get(orderState);
        // With no cached controller yet, load-more is opened; otherwise the controller's
        // isCallLoadMore flag decides.
        if (controller == null || controller.isCallLoadMore()) {
            listView.openLoadMore();
        } else if (controller == null || !controller.isCallLoadMore()) {
            listView.closeLoadMore();
        }
        List datas = null;
        if (controller != null) {
            datas = controller.getData();
        }
        // With no data for this state yet, page 1 is requested, and this method runs again once
        // the reply is cached.
        if (datas == null) {
            requestOrders(1, orderState);
        } else {
            if (datas.size() > 0) {
                emptyText.setVisibility(View.GONE);
            } else {
                emptyText.setVisibility(View.VISIBLE);
            }
            if (orderState.equals(currentState)) {
                adapter.setOrders(datas);
            }
        }
    }

    @SuppressWarnings("deprecation")
    void requestOrders(final int pageNo, final String status) {
        // Only page 1 shows the loading dialog, while onServerMessage dismisses it for every
        // reply.
        if (pageNo == 1) {
            LoadingDialog.showCustomLayout(this, null);
        }
        OrderListRequestVO requestVO = new OrderListRequestVO();
        requestVO.setUserId(UserSettings.getUserId(this));
        requestVO.setPassword(UserSettings.getPassword(this));
        requestVO.setPageNo(pageNo);
        requestVO.setState(status);
        NetApi.sendRequest(this, requestHandler, "0015", requestVO);
    }

    void cacheResponse(OrderListResponseVO responseVO) {
        PagingController controller2;
        // The key is the state taken from the reply, not the one that was requested.
        PagingController controller = controllers.get(responseVO.getOrderState());
        if (controller != null) {
            // An existing controller gets the new page number and rows. Its total count keeps the
            // value from the first reply for that state.
            controller.setPageNumber(responseVO.getPageNo());
            controller.putData(responseVO.getOrderList());
        } else {
            // A new controller comes from PagingController.get for this list and takes the total
            // count, page number and rows of this first reply.
            controller2 = PagingController.get(listView);
            controller2.setTotalCount(responseVO.getTotalCount());
            controller2.setPageNumber(responseVO.getPageNo());
            controller2.putData(responseVO.getOrderList());
            controllers.put(responseVO.getOrderState(), controller2);
        }
    }

    public void clickToBePaid(View view) {
        // Index 1 is the "02" tab and index 0 the "01" tab, matching the selections made in
        // onCreate.
        tabLine.setSelection(1);
        currentState = toBePaidState;
        loadByState(toBePaidState);
    }

    public void clickToBeSubmitted(View view) {
        tabLine.setSelection(0);
        currentState = toBeSubmittedState;
        loadByState(toBeSubmittedState);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_manager_main);
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.order_title_bar);
        titleBar.setTitleName("订单管理");
        titleBar.showBackButton();
        emptyText = (TextView) findViewById(R.id.message_emptyText);
        tab = getIntent().getStringExtra("tab");
        tabLine = (FlowLine) findViewById(R.id.tabLine);
        // Two tab segments, with both line colours the same opaque ARGB value.
        tabLine.setCount(2);
        tabLine.setLineColor(0xff86c53f, 0xff86c53f);
        tabLine.isDrawUnSelection(false);
        Logger.info(TAG, tab + "===================================");
        // Any other tab value leaves the tab line without a selection here.
        if (toBeSubmittedState.equals(tab)) {
            tabLine.setSelection(0);
        } else if (toBePaidState.equals(tab)) {
            tabLine.setSelection(1);
        }
        listView = (PagingListView) findViewById(R.id.order_listview);
        listView.setOnLoadListener(new OrderLoadListener(this));
        listView.setOnItemClickListener(new OrderItemClickListener(this));

        adapter = new OrderListAdapter(this);
        listView.setAdapter(adapter);
        // currentState takes the tab value even when it is neither state; in that case only an
        // error is logged and nothing is requested.
        if (tab != null) {
            currentState = tab;
            if (tab.equals(toBeSubmittedState)) {
                requestOrders(1, tab);
            } else if (tab.equals(toBePaidState)) {
                requestOrders(1, tab);
            } else {
                Log.e(TAG, "错误的tab");
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent's extras are not read. The cache is cleared and page 1 of the tab already
        // shown is requested again.
        controllers.clear();
        requestOrders(1, currentState);
    }

    @Override
    public void onServerMessage(Message msg) {
        LoadingDialog.dismiss();
        if (msg.obj != null) {
            OrderListResponseVO responseVO = (OrderListResponseVO) msg.obj;
            if ("200".equals(responseVO.getCode())) {
                // Caching comes first, so loadByState reads the controller this reply just filled.
                cacheResponse(responseVO);
                loadByState(responseVO.getOrderState());
            } else {
                ToastUtil.showLong(this, responseVO.getShowMessage());
            }
        }

    }
}
