/*
 * Lists the user's reports. onCreate sends an encrypted request, and onServerMessage either binds
 * the returned list to a ReportListAdapter or swaps the list for an empty-state view. Item taps go
 * to ReportItemClickListener.
 */
package com.talrolix.misp.csp.ui.selfservice.report;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.JPListView;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.claim.vo.ReportListResponseVO;
import com.talrolix.misp.csp.ui.adapter.ReportListAdapter;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;

public class ReportListActivity extends AbsActivity {
	private JPListView listView;
	TextView emptyView;
	ReportListAdapter adapter;
	
	private void requestReportList(){
		LoadingDialog.showCustomLayout(this, null);
		MapRequestVO request=new MapRequestVO();
		// The request has no parameters. "0084" is the request code passed to NetApi.
		NetApi.sendEncryptedRequest(this, requestHandler, "0084", request);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selfservice_report_list);
		CommonTitleBar titleBar = (CommonTitleBar)findViewById(R.id.claim_common_titlebar);
		titleBar.showBackButton();
		titleBar.setTitleName("报案记录");
		emptyView = (TextView)findViewById(R.id.report_list_empty_view);
		listView = (JPListView)findViewById(R.id.report_list_list);
		requestReportList();
		listView.setOnItemClickListener(new ReportItemClickListener(this));
	}

	@Override
	public void onServerMessage(Message msg) {
		LoadingDialog.dismiss();
		if (msg.obj != null && msg.obj instanceof ReportListResponseVO) {
			ReportListResponseVO responseVO = (ReportListResponseVO) msg.obj;
			if ("200".equals(responseVO.getCode())) {
				// A null or empty list counts as no reports, so the empty view is shown and the
				// list hidden.
				if(responseVO.getList() != null && responseVO.getList().size() > 0){
					// The adapter gets the whole response object rather than only its list.
					adapter = new ReportListAdapter(this, responseVO);
					listView.setAdapter(adapter);
				}else {
					emptyView.setVisibility(View.VISIBLE); //如果没有信息
					listView.setVisibility(View.GONE);
				}
			} else {
				// On a failed reply the server message is shown and both the list and the empty
				// view keep their layout defaults.
				ToastUtil.showLong(this, responseVO.getShowMessage());
			}
		}
	}

}
