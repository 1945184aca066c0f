/*
 * Lists the user's policies for an additional premium through request "0133", optionally filtered
 * by the product id passed in. Item taps are handled by AdditionalPremiumItemClickListener.
 * onServerMessage receives both the list reply and a policy detail reply. A detail reply either
 * sends the user to identity checking or opens the policy details screen with the stored policy
 * code and product id.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.addprem;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.PagingListView;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.order.vo.PolicyDetailResponseVO;
import com.talrolix.misp.csp.order.vo.PolicyListRequestVO;
import com.talrolix.misp.csp.order.vo.PolicyListResponseVO;
import com.talrolix.misp.csp.ui.adapter.PolicyListAdapter;
import com.talrolix.misp.csp.ui.ownerpolicy.PolicyDetailsActivity;
import com.talrolix.misp.csp.ui.ownerpolicy.userquestion.UserIdentifyActivity;
import com.talrolix.misp.csp.widget.CommonTitleBar;

/**
 * 追加保费
 */
public class AdditionalPremiumActivitty extends AbsActivity {
	static int pageSize = 10000;
	private PagingListView listView;
	private TextView emptyView;
	String policyCode;
	/**
	 * -1 and null are the starting values. They are forwarded as they stand when a detail reply
	 * arrives.
	 */
	long policyId = -1;
	Integer sourceId = null;
	long productId = -1;

	private void requestPolicyList() {
		LoadingDialog.showCustomLayout(this,null);
		PolicyListRequestVO queryVO = new PolicyListRequestVO();
		// The filter is sent only for a positive product id, so the default -1 requests every
		// policy.
		if(productId>0){
			queryVO.setProductId(productId+"");
		}
		NetApi.sendEncryptedRequest(this, requestHandler, "0133", queryVO);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.additional_premium_fragment);
		productId = getIntent().getLongExtra("productId", -1);

		listView = (PagingListView) findViewById(R.id.listView);
		listView.setOnItemClickListener(new AdditionalPremiumItemClickListener(this));

		emptyView = (TextView) findViewById(R.id.emptyText);
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.listTitleBar);
		titleBar.showBackButton();
		titleBar.setTitleName("保单列表");
		requestPolicyList();
	}


	@Override
	public void onServerMessage(Message msg) {
		LoadingDialog.dismiss();
		// One callback serves both request types, and each type is told apart by its reply class.
		if (msg.obj != null && msg.obj instanceof PolicyListResponseVO) {
			PolicyListResponseVO vo = (PolicyListResponseVO) msg.obj;
			if ("200".equals(vo.getCode())) {
				// A null or empty list hides the list and shows the empty-text view instead.
				if (vo.getPolicyList() != null && vo.getPolicyList().size() > 0) {
					PolicyListAdapter adapter = new PolicyListAdapter(this, vo.getPolicyList());
					listView.setAdapter(adapter);
					listView.setVisibility(View.VISIBLE);
					emptyView.setVisibility(View.GONE);
				} else {
					listView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
				}
			} else {
				ToastUtil.showLong(this, vo.getShowMessage());
			}
		}else if(msg.obj != null && msg.obj instanceof PolicyDetailResponseVO){
			PolicyDetailResponseVO vo = (PolicyDetailResponseVO) msg.obj;
			if ("200".equals(vo.getCode())) {
				// When the server asks for authentication, the policy code, id and source id go to
				// UserIdentifyActivity and the details screen is not opened.
				if(vo.isNeedAuth()){
					Intent i = new Intent();
					i.setClass(this, UserIdentifyActivity.class);
					i.putExtra("sourceId", sourceId);
					i.putExtra("comeFrom", "AdditionalPremium");
					i.putExtra("policyCode", policyCode);
					i.putExtra("policyId", policyId);
					startActivity(i);
				}else{
					Intent i = new Intent(this, PolicyDetailsActivity.class);
					// Fills a missing policy code in the reply from the stored one before the
					// reply is forwarded.
					if(vo.getPolicyCode()==null){
						vo.setPolicyCode(policyCode);
					}
					i.putExtra("fromPolicyManager","AdditionalPremium");
					i.putExtra("policyCode",policyCode);
					i.putExtra("productId", productId);
					
					i.putExtra("detailResponseVO", vo);
					startActivity(i);
				}
			} else {
				ToastUtil.showLong(this, vo.getShowMessage());
			}
		}
	}
}
