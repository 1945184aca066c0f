/*
 * Lists the user's policies for choosing one to surrender and reacts to three kinds of server
 * reply in onServerMessage. requestPolicyList sends request "0089" with the stored user id and
 * password, state "02" and a page number. Policy list replies fill the PagingController, and the
 * adapter shows the accumulated data. A detail reply opens either user identification or policy
 * details, using the from, policyCode, policyId and sourceId fields. An apply-list reply opens the
 * transaction record list when it contains records.
 */
package com.talrolix.misp.csp.ui.selfservice.ps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.PagingController;
import com.talrolix.android.ui.widget.PagingListView;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.order.vo.PolicyDetailResponseVO;
import com.talrolix.misp.csp.order.vo.PolicyListRequestVO;
import com.talrolix.misp.csp.order.vo.PolicyListResponseVO;
import com.talrolix.misp.csp.ps.vo.ApplyListResponseVO;
import com.talrolix.misp.csp.ui.adapter.PolicyListAdapter;
import com.talrolix.misp.csp.ui.ownerpolicy.PolicyDetailsActivity;
import com.talrolix.misp.csp.ui.ownerpolicy.userquestion.UserIdentifyActivity;
import com.talrolix.misp.csp.widget.CommonTitleBar;

/**
 * 退保选择保单列表页面
 * 退保选择保单列表取接口0089
 */
public class SurrenderListAcitivty extends AbsActivity {
    static int pageSize = 10000;
    private PagingListView listView;
    private PolicyListAdapter adapter;

    PagingController pagingController;

    /**
     * 保单列表请求，查询状态为02
     *
     * @param pageNo
     */
    final void requestPolicyList(int pageNo) {
        // Page numbers start at 1, as used by onCreate. The reply arrives asynchronously through
        // requestHandler into onServerMessage.
        PolicyListRequestVO requestVO = new PolicyListRequestVO();
        requestVO.setUserId(UserSettings.getUserId(this));
        requestVO.setPassword(UserSettings.getPassword(this));
        requestVO.setPageNo(pageNo);
        requestVO.setState("02");
        NetApi.sendRequest(this, requestHandler, "0089", requestVO);
    }

    private void initViews() {
        CommonTitleBar commonTitleBar = (CommonTitleBar) findViewById(R.id.policyListBar);
        commonTitleBar.showBackButton();
        commonTitleBar.setTitleName("保单列表");

        listView = (PagingListView) findViewById(R.id.policy_list_group);
        adapter = new PolicyListAdapter(this,null);
        listView.setAdapter(adapter);

        // The controller wraps the list view and keeps the pages loaded so far. onServerMessage
        // copies its data into the adapter.
        pagingController = new PagingController(listView);
        listView.setOnLoadListener(new LoadMoreListener(SurrenderListAcitivty.this));
        listView.setOnItemClickListener(new PolicyItemClickListener(SurrenderListAcitivty.this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_policylist);

        // Read before the first request; it is forwarded as comeFrom or fromPolicyManager when a
        // policy is opened.
        from = getIntent().getStringExtra("from");
        initViews();
        // Shown before the first page request; onServerMessage dismisses it on every reply,
        // including one with a null obj.
        LoadingDialog.showCustomLayout(this,null);
        requestPolicyList(1);
    }

    @Override
    public void onServerMessage(Message msg) {
        LoadingDialog.dismiss();
        if (msg.obj == null )
            return;
        // Replies are told apart only by the runtime type of msg.obj. An object of any other type
        // is ignored after the dialog closes.
        if (msg.obj instanceof PolicyListResponseVO) {
            PolicyListResponseVO listResponseVO = (PolicyListResponseVO) msg.obj;
            if ("200".equals(listResponseVO.getCode())) {
                //退保列表的显示处理：
                pagingController.setPageNumber(listResponseVO.getPageNo());
                pagingController.setTotalCount(listResponseVO.getTotalCount());
                pagingController.putData(listResponseVO.getPolicyList());

                adapter.setData(pagingController.getData());
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showLong(this, listResponseVO.getShowMessage());
            }
        }else if (msg.obj instanceof ApplyListResponseVO) {
            ApplyListResponseVO listResponseVO = (ApplyListResponseVO) msg.obj;
            if ("200".equals(listResponseVO.getCode())) {
                // A "200" reply with a null or empty record list shows a toast instead of opening
                // the record list.
                if (listResponseVO.getApplyInfos() != null &&  listResponseVO.getApplyInfos().size()>0) {
                    Intent intent = new Intent(this, TransactRecordListActivity.class);
                    intent.putExtra("responseVO",listResponseVO);
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(this,"暂时未查询到办理记录");
                }
            } else {
                ToastUtil.showLong(this, listResponseVO.getShowMessage());
            }
        }else if (msg.obj instanceof PolicyDetailResponseVO) {
            // Kept in a field, so the latest detail stays available after this method returns.
            policyDetail = (PolicyDetailResponseVO) msg.obj;
            if("200".equals(policyDetail.getCode())) {
                // When authentication is needed, only identifiers are passed to
                // UserIdentifyActivity; the detail object itself is not sent.
                if (policyDetail.isNeedAuth()) {
                    Intent intent = new Intent();
                    intent.setClass(SurrenderListAcitivty.this, UserIdentifyActivity.class);
                    intent.putExtra("sourceId",sourceId);
                    intent.putExtra("comeFrom", from);
                    intent.putExtra("policyCode",policyCode);
                    intent.putExtra("policyId",policyId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, PolicyDetailsActivity.class);
                    // A detail without its own policy code takes the one held in this activity
                    // before being passed on.
                    if (policyDetail.getPolicyCode() == null) policyDetail.setPolicyCode(policyCode);
                    intent.putExtra("fromPolicyManager",from);
                    intent.putExtra("policyCode",policyCode);
                    intent.putExtra("detailResponseVO",policyDetail);
                    startActivity(intent);
                }

            } else {
                ToastUtil.showLong(this,policyDetail.getShowMessage());
            }
        }
    }

    String from;
    String policyCode;
    private PolicyDetailResponseVO  policyDetail;
    /**
     * Package-visible and read only when a detail reply arrives. The defaults are -1 for policyId
     * and null for sourceId, and they are forwarded as-is if nothing assigns them first.
     */
    long policyId = -1;
    Integer sourceId = null;
}
