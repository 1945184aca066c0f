/*
 * Paged list of the user's policies from other insurers, with a delete mode. The bottom button
 * opens OtherPolicyInputActivity in normal mode; in delete mode it sends the ids in selectedIds as
 * request 0110. Lists come from request 0102 and arrive as OtherCompanyPolicyListResponseVO, while
 * the delete reply arrives as MapResponseVO, and onServerMessage tells them apart by type.
 * DeleteModeToggleListener and PolicyItemClickListener receive this activity and can reach its
 * package-private mode, selection, adapter and paging fields.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.PagingController;
import com.talrolix.android.ui.widget.PagingListView;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.order.vo.OtherCompanyPolicyListRequestVO;
import com.talrolix.misp.csp.order.vo.OtherCompanyPolicyListResponseVO;
import com.talrolix.misp.csp.ui.adapter.OtherPolicyAdapter;
import com.talrolix.misp.csp.ui.ownerpolicy.OwnerPolicyActivity;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;
import com.talrolix.misp.pub.web.response.MapResponseVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他保险公司保单列表
 */
public class OtherPolicyListAcitivity extends AbsActivity {
    private PagingListView listView;
    private TextView emptyView;
    OtherPolicyAdapter adapter;
    PagingController pagingController;
    Button addButton;

    /**
     * deleteMode decides what the bottom button does and is handed to the adapter with each data
     * set. selectedIds holds the policy ids sent for deletion.
     */
    boolean deleteMode = false;
    List<String> selectedIds = new ArrayList<String>();

    private void initViews() {
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.other_policylist_title);
        titleBar.setTitleName("其他保障");
        titleBar.showBackButton();
        titleBar.setRightImage(R.drawable.trash_black);
        addButton = (Button) findViewById(R.id.submit);
        addButton.setText("添加保单");
        titleBar.setRightTextClickListener(new DeleteModeToggleListener(this));
        listView = (PagingListView) findViewById(R.id.other_policy_listview);
        emptyView = (TextView) findViewById(R.id.other_order_alert);
        // Created with no data; rows appear only once a list reply calls setData.
        adapter = new OtherPolicyAdapter(this, null, false);
        pagingController = new PagingController(listView);
        listView.setAdapter(adapter);
        listView.setOnLoadListener(new LoadMoreListener(this));
        listView.setOnItemClickListener(new PolicyItemClickListener(this));
    }

    /**
     * Shows no loading dialog itself. onCreate, onNewIntent and the delete reply each show it
     * before calling.
     */
    final void loadPolicies(int pageNo) {
        OtherCompanyPolicyListRequestVO requestVO = new OtherCompanyPolicyListRequestVO();
        requestVO.setPageNo(pageNo);
        NetApi.sendEncryptedRequest(this, requestHandler, "0102", requestVO);
    }

    public void clickAddPolicy(View v) {
        if (!deleteMode) {
            Intent intent = new Intent();
            intent.setClass(this, OtherPolicyInputActivity.class);
            startActivity(intent);
        } else {
            // An empty selection sends nothing and only shows a prompt.
            if (selectedIds.size() > 0) {
                LoadingDialog.showCustomLayout(this, null);
                MapRequestVO requestVO = new MapRequestVO();
                // The whole list of string ids goes under policyIds in a single request.
                requestVO.put("policyIds", selectedIds);
                NetApi.sendEncryptedRequest(this, requestHandler, "0110", requestVO);
            } else {
                ToastUtil.showLong(this, "请选择要删除的保单");
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otherpolicy_list);

        initViews();
        LoadingDialog.showCustomLayout(this, null);
        loadPolicies(1);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LoadingDialog.showCustomLayout(this, null);
        pagingController.clearData();
        loadPolicies(1);
        super.onNewIntent(intent);
    }

    @Override
    public void onServerMessage(Message message) {
        LoadingDialog.dismiss();
        if ((message.obj != null) && (message.obj instanceof OtherCompanyPolicyListResponseVO)) {
            OtherCompanyPolicyListResponseVO otherCompanyPolicyListResponseVO = (OtherCompanyPolicyListResponseVO) message.obj;
            if ("200".equals(otherCompanyPolicyListResponseVO.getCode())) {
                // A 200 reply with a null or empty policy list swaps the list for the empty label,
                // whichever page was requested.
                if ((otherCompanyPolicyListResponseVO.getPolicyList() != null) && (otherCompanyPolicyListResponseVO.getPolicyList().size() > 0)) {
                    pagingController.setPageNumber(otherCompanyPolicyListResponseVO.getPageNo());
                    pagingController.setTotalCount(otherCompanyPolicyListResponseVO.getTotalCount());
                    pagingController.putData(otherCompanyPolicyListResponseVO.getPolicyList());
                    // The adapter gets the controller's data together with the current deleteMode,
                    // then is told to redraw.
                    adapter.setData(pagingController.getData(), deleteMode);
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.showLong(this, otherCompanyPolicyListResponseVO.getMessage());
            }
        } else if ((message.obj != null) && (message.obj instanceof MapResponseVO)) {
            MapResponseVO responseVO = (MapResponseVO) message.obj;
            if ("200".equals(responseVO.getCode())) {
                // After a successful delete, the owner policy screen is flagged, the list reloads
                // from page 1 and delete mode flips. Example: with deleteMode true, it becomes
                // false and the button reads 添加保单 again.
                OwnerPolicyActivity.pendingRefresh = true;
                pagingController.clearData();
                LoadingDialog.showCustomLayout(this, null);
                loadPolicies(1);
                deleteMode = !deleteMode;
                if (deleteMode) {
                    addButton.setText("删除");
                } else {
                    addButton.setText("添加保单");
                }
            } else {
                ToastUtil.showLong(this, responseVO.getMessage());
            }
        }
    }
}
