/*
 * Shows a policy's profit records as a paged list. onCreate reads a long policyId, defaulting to
 * -1, builds the views with initViews and asks for page 1 with a 0072 request. Each response sets
 * the shared pagingController's page number, total count and records, and the adapter is refreshed
 * from the controller's data. FinancialDetailsLoadListener reads the same controller to ask for
 * the following pages.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.finance;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.PagingController;
import com.talrolix.android.ui.widget.PagingListView;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.order.vo.PolicyProfitListRequestVO;
import com.talrolix.misp.csp.order.vo.PolicyProfitListResponseVO;
import com.talrolix.misp.csp.ui.adapter.ProfitAdapter;
import com.talrolix.misp.csp.widget.CommonTitleBar;

/**
 * 明细
 */
public class FinancialDetailsActivity extends AbsActivity {

	private PagingListView listView;
	private LinearLayout emptyLayout;
	private ProfitAdapter adapter;
	private PolicyProfitListResponseVO response;
	private long policyId = -1;
	/**
	 * Package-visible so that FinancialDetailsLoadListener can read the page state when the list
	 * asks for more.
	 */
	PagingController pagingController;

	private void initViews() {
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.financial_details_title_bar);
		titleBar.setTitleName("明细");
		titleBar.showBackButton();
		
		emptyLayout = (LinearLayout) findViewById(R.id.financial_details_empty);
		listView = (PagingListView) findViewById(R.id.financial_details_list);
		// The adapter starts with no items; the first response supplies them through updateItems.
		adapter = new ProfitAdapter(this,null);
		pagingController = new PagingController(listView);
		listView.setAdapter(adapter);
		listView.setOnLoadListener(new FinancialDetailsLoadListener(this));
	}

	final void requestPage(int pageNo) {
		// Only page 1 shows the progress dialog, though onServerMessage dismisses it on every
		// response, later pages included.
		if(pageNo==1){
			ProgressDialogHelper.showProgress(this, null);
		}
		PolicyProfitListRequestVO request = new PolicyProfitListRequestVO();
		request.setPageNo(pageNo);
		request.setPolicyId(policyId);
		NetApi.sendEncryptedRequest(this, requestHandler,
				"0072", request);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.financial_details_activity);
		policyId = getIntent().getLongExtra("policyId", -1);
		initViews();
		requestPage(1);
	}
	 
	@Override
	public void onServerMessage(Message msg) {
		ProgressDialogHelper.dismissProgress();
		if (msg.obj != null && msg.obj instanceof PolicyProfitListResponseVO) {
			response = (PolicyProfitListResponseVO)msg.obj;
			if ("200".equals(response.getCode())) {
				// A null record list switches to the empty layout; the list becomes INVISIBLE,
				// which keeps its space, rather than GONE.
				if (response.getPolicyProfits() != null) {
					pagingController.setPageNumber(response.getPageNo());
					pagingController.setTotalCount(response.getTotalCount());
					pagingController.putData(response.getPolicyProfits());
					adapter.updateItems(pagingController.getData());
					adapter.notifyDataSetChanged();
				} else{
					emptyLayout.setVisibility(View.VISIBLE);
					listView.setVisibility(View.INVISIBLE);
				}
			} else {
				// Errors show getShowMessage rather than getMessage.
				ToastUtil.showLong(this,response.getShowMessage());
			}
		}
	}
}
