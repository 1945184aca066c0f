/*
 * Shows the notices of one policy, or the entries of one news item, depending on the extras it was
 * started with. onCreate reads the extras, and initViews then chooses the request: without a
 * newsId it sends the policy query built from policyCode, noticeTypeId and noticeYear, and with
 * one it sends the news query and replaces the back action. Both replies arrive in onServerMessage
 * as NoticePolicyResponseVO and fill the list. Tapping a row opens that notice through an
 * ACTION_VIEW intent.
 */
package com.talrolix.misp.csp.ui.selfservice.noticeservice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.JPListView;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.notice.vo.NoticePolicyItemVO;
import com.talrolix.misp.csp.notice.vo.NoticePolicyResponseVO;
import com.talrolix.misp.csp.notice.vo.NoticeRequestVO;
import com.talrolix.misp.csp.ui.adapter.PolicyNoticeAdapter;
import com.talrolix.misp.csp.widget.CommonTitleBar;

/**
 * 类说明   展示该保单的通知书列表
 *
 */
public class NoticeDetailsListActivyty extends AbsActivity implements
		AdapterView.OnItemClickListener {
	private JPListView listView;
	private CommonTitleBar titleBar;
	private Context context = NoticeDetailsListActivyty.this;
	private NoticePolicyResponseVO policyResponse;
	private String policyCode;
	private String noticeYear;
	private String noticeTypeId;
	private String noticeTypeName;
	/**
	 * Set from the tapped row in onItemClick and appended to the notice URL as innerID.
	 */
	private String innerId;
	/**
	 * Null unless the caller passed a newsId extra; when it is set, both initViews and
	 * onServerMessage switch to news mode.
	 */
	private String newsId;

	/**
	 * 初始化控件
	 */
	private void initViews() {
		titleBar = (CommonTitleBar) findViewById(R.id.title_bar);
		titleBar.init();
		listView = (JPListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		// In policy mode the title comes from the noticeTypeName extra right away; in news mode it
		// is set later from the reply.
		if (newsId == null) {
			requestPolicyList();
			titleBar.setTitleName(noticeTypeName);
		} else {
			requestNewsDetail();
			titleBar.setBackbtnOnClickListener(new BackToHomeListener(this));

		}
	}

	private void requestPolicyList() {
		LoadingDialog.showCustomLayout(this, null);

		NoticeRequestVO request = new NoticeRequestVO();
		request.setPassword(UserSettings.getPassword(this));
		request.setUserId(UserSettings.getUserId(this));
		request.setPolicyCode(policyCode);
		request.setNoticeTypeId(noticeTypeId);
		request.setNoticeYear(noticeYear);
		NetApi.sendEncryptedRequest(this, requestHandler, "0139", request);
	}

	/**
	 * 获取资讯详情的新闻
	 */
	private void requestNewsDetail() {
		LoadingDialog.showCustomLayout(this, null);

		NoticeRequestVO request = new NoticeRequestVO();
		request.setPassword(UserSettings.getPassword(this));
		request.setUserId(UserSettings.getUserId(this));
		request.setNewsId(newsId);
		NetApi.sendEncryptedRequest(this, requestHandler, "0140", request);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layout);
		LoadingDialog.showCustomLayout(this, null);
		// All extras are read before initViews, because initViews uses newsId and the policy
		// fields to choose and build the request.
		noticeTypeName = getIntent().getStringExtra("noticeTypeName");
		policyCode = getIntent().getStringExtra("policyCode");
		noticeTypeId = getIntent().getStringExtra("noticeTypeId");
		noticeYear = getIntent().getStringExtra("noticeYear");
		newsId = getIntent().getStringExtra("newsId");
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> list, View view, int position,
			long id) {
		NoticePolicyItemVO data = (NoticePolicyItemVO) list.getAdapter()
				.getItem(position);
		innerId = data.getInnerID();
		Logger.info("---------", data.getInnerID() + "----"
				+ data.getPolicyCode() + "----" + data.getProductId()
				+ "------------------" + data.getProductName()
				+ "---------------" + data.getSendTime() + "--------- "
				+ noticeYear + "------------" + noticeTypeId);

		// The query joins the screen's extras, the stored user id and password, and the tapped
		// row's inner id onto the address from NetApi.buildUrl.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(NetApi
				.buildUrl(this, "/mcp/servlet/noticeServlet?")
				+ "policyCode="
				+ policyCode
				+ "&noticeYear="
				+ noticeYear
				+ "&userId="
				+ UserSettings.getUserId(this)
				+ "&userToken="
				+ UserSettings.getPassword(this)
				+ "&noticeTypeId="
				+ noticeTypeId
				+ "&noticeTypeName="
				+ noticeTypeName + "&innerID=" + innerId));
		startActivity(intent);
	}

	@Override
	public void onServerMessage(Message msg) {
		// Dismissed first, so the dialog also closes when the reply has another type or an error
		// code.
		LoadingDialog.dismiss();
		if (msg.obj != null && msg.obj instanceof NoticePolicyResponseVO) {
			policyResponse = (NoticePolicyResponseVO) msg.obj;
			if ("200".equals(policyResponse.getCode())) {
				// In news mode the title is the product name of the first list entry; the list
				// binding is the same in both branches.
				if (newsId != null) {
					titleBar.setTitleName(policyResponse.getNoticePolicyList()
							.get(0).getProductName());
					Logger.info(context, "newsId" + newsId + "------------"
							+ "title"
							+ policyResponse.getNoticePolicyList().get(0)
									.getProductName());

					PolicyNoticeAdapter policyAdapter = new PolicyNoticeAdapter(this,
							policyResponse.getNoticePolicyList());
					listView.setAdapter(policyAdapter);
					policyAdapter.notifyDataSetChanged();
				} else {
					PolicyNoticeAdapter policyAdapter = new PolicyNoticeAdapter(this,
							policyResponse.getNoticePolicyList());
					listView.setAdapter(policyAdapter);
					policyAdapter.notifyDataSetChanged();
				}

			} else {
				// Any code other than "200" leaves the list unchanged and shows the server's
				// message.
				ToastUtil.showLong(this, policyResponse.getShowMessage());
			}
		}

	}

}
