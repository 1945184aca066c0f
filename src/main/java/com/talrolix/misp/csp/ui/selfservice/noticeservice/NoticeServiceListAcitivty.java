/*
 * Entry screen of the notice flow. onCreate binds the views, shows the loading dialog and asks the
 * server for the notice types, and onServerMessage binds the returned type list. A tap on a type
 * goes to NoticeTypeClickListener, which opens PolicyYearCheckActivity.
 */
package com.talrolix.misp.csp.ui.selfservice.noticeservice;

import android.os.Bundle;
import android.os.Message;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.JPListView;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.notice.vo.NoticeModeListResponseVO;
import com.talrolix.misp.csp.notice.vo.NoticeRequestVO;
import com.talrolix.misp.csp.ui.adapter.NoticeTypeAdapter;
import com.talrolix.misp.csp.widget.CommonTitleBar;

/**
 * 类说明	通知书
 *
 * 
 */
public class NoticeServiceListAcitivty extends AbsActivity{
	private JPListView listView;
	private NoticeModeListResponseVO modeListResponse;
	private NoticeTypeAdapter adapter;
	
	
	/**
	 *初始化控件 
	 */
	private void initViews(){
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.title_bar);
		titleBar.init();
		titleBar.setTitleName("通知书服务类型");
		listView = (JPListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(new NoticeTypeClickListener(this));
	}
	private void requestNoticeModes() {
		NoticeRequestVO request = new NoticeRequestVO();
		request.setUserId(UserSettings.getUserId(this));
		request.setPassword(UserSettings.getPassword(this));
		// Unlike the other screens in this flow, this request uses sendRequest, not
		// sendEncryptedRequest; the reply reaches onServerMessage through requestHandler.
		NetApi.sendRequest(this, requestHandler, "0137", request);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layout);
		// Views are bound before the request is sent, so listView exists when the reply is
		// handled.
		initViews();
		LoadingDialog.showCustomLayout(this, null);// 显示进度动画
		requestNoticeModes();
	}

	@Override
	public void onServerMessage(Message msg) {
		// A reply of another type only closes the dialog, and a code other than "200" shows the
		// server's message instead of a list.
		LoadingDialog.dismiss();
		if (msg.obj != null && msg.obj instanceof NoticeModeListResponseVO) {
			modeListResponse = (NoticeModeListResponseVO) msg.obj;
			if ("200".equals(modeListResponse.getCode())) {
				adapter = new NoticeTypeAdapter(this,
						modeListResponse.getNoticeTypeList());
				listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			} else {
				ToastUtil.showLong(this, modeListResponse.getShowMessage());
			}
		}
	}

}
