/*
 * Fetches LoadingHistory records and shows them in a grid. onCreate calls super first, binds the
 * views in initViews, then calls requestHistory. requestHistory shows a progress dialog and sends
 * the stored user id and password. onServerMessage dismisses the dialog. On a "200" reply it
 * builds a LoadingHistoryAdapter from the response; otherwise it toasts the server message.
 */
package com.talrolix.misp.csp.ui.more.organ;

import android.os.Bundle;
import android.os.Message;
import android.widget.GridView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.adapter.LoadingHistoryAdapter;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.loading.vo.LoadingHistoryRequestVO;
import com.talrolix.misp.pub.loading.vo.LoadingHistoryResponseVO;

public class HistoryImpressionActivity extends AbsActivity{

	private GridView gridView;

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_history_impression);
		initViews();
		requestHistory();
	}

	@Override
	public void onServerMessage(Message msg) {
		// Dismissed first, so the dialog closes on every message, including ones with no object or
		// a failure code.
		ProgressDialogHelper.dismissProgress();
		if (msg.obj != null) {
			LoadingHistoryResponseVO response = (LoadingHistoryResponseVO) msg.obj;
			if ("200".equals(response.getCode())) {
				// An empty list sets no adapter, so the grid stays blank and no toast appears.
				if (response != null && response.getLoadingHistorys().size() > 0) {
					LoadingHistoryAdapter adapter = new LoadingHistoryAdapter(this, response);
					gridView.setAdapter(adapter);
				}
			} else {
				ToastUtil.showLong(this, response.getShowMessage());
			}
		}
	}
	
	private void initViews() {
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.more_history_impression_title_bar);
		titleBar.showBackButton();
		titleBar.setTitleName("历史印象");
		gridView = (GridView) findViewById(R.id.more_history_impression_grid_view);
	}
	
	private void requestHistory() {
		// The matching dismiss is at the top of onServerMessage.
		ProgressDialogHelper.showProgress(this, null);
		LoadingHistoryRequestVO requestVo = new LoadingHistoryRequestVO();
		requestVo.setUserId(UserSettings.getUserId(this));
		requestVo.setPassword(UserSettings.getPassword(this));
		// gridView must already be bound by initViews, since the reply handler writes into it.
		NetApi.sendRequest(this, requestHandler, "0049", requestVo);
	}
	
}
