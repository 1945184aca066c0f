/*
 * Lists the user's claim applications. Every onResume sends an encrypted request under code "0086"
 * with an empty map. onServerMessage then either binds the returned claims to a new adapter or
 * shows the empty tip. Row taps are handled by ClaimItemClickListener.
 */
package com.talrolix.misp.csp.ui.selfservice.claim;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.JPListView;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.claim.vo.ClaimListResponseVO;
import com.talrolix.misp.csp.ui.adapter.ClaimListAdapter;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;

public class ClaimListActivity extends AbsActivity {

	private JPListView listView;
	TextView emptyView;

	private ClaimListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.claim_list);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Requesting in onResume reloads the list each time the screen comes back to the
		// foreground, for example after returning from a claim detail.
		requestClaimList();
	}

	private void initViews() {
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.claim_list_title_bar);
		titleBar.showBackButton();
		titleBar.setTitleName("我的理赔申请");

		emptyView = (TextView) findViewById(R.id.claim_list_empty_tip);
		listView = (JPListView) findViewById(R.id.claim_list_list);

		listView.setOnItemClickListener(new ClaimItemClickListener(this));
	}

	private void requestClaimList() {
		LoadingDialog.showCustomLayout(this, null);
		MapRequestVO request = new MapRequestVO();
		// The reply reaches onServerMessage through requestHandler.
		NetApi.sendEncryptedRequest(this, requestHandler, "0086", request);
	}

	@Override
	public void onServerMessage(Message msg) {
		LoadingDialog.dismiss();
		// Replies of any other type only close the loading dialog.
		if (msg.obj != null && msg.obj instanceof ClaimListResponseVO) {
			ClaimListResponseVO response = (ClaimListResponseVO) msg.obj;
			if ("200".equals(response.getCode())) {
				// A null or empty list counts as no claims, which hides the list and shows the
				// tip. Each successful reply builds a new adapter rather than updating the
				// previous one.
				if (response.getClaimDetailResponseVOs() != null && response.getClaimDetailResponseVOs().size() > 0) {
					adapter = new ClaimListAdapter(this, response.getClaimDetailResponseVOs());
					listView.setAdapter(adapter);
					emptyView.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				} else {
					emptyView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}
			} else {
				// On a non-200 code only a toast is shown; the list and its visibility stay as
				// they were.
				ToastUtil.showLong(this, response.getShowMessage());
			}
		}
	}
}
