/*
 * Lists the user's policies for one notice type, year by year. onCreate reads the type from the
 * intent and sends a query with no year, and each reply refills yearList and the policy list. The
 * title bar's right button opens a year picker; the picked year is stored in selectedYear and sent
 * as a new query. Tapping a policy starts NoticeDetailsListActivyty with that policy, the type and
 * a year.
 */
package com.talrolix.misp.csp.ui.selfservice.noticeservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.JPListView;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.notice.vo.NoticePolicyItemVO;
import com.talrolix.misp.csp.notice.vo.NoticePolicyResponseVO;
import com.talrolix.misp.csp.notice.vo.NoticeRequestVO;
import com.talrolix.misp.csp.ui.adapter.NoticePolicyAdapter;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.csp.ui.selfservice.ps.notice.picker.ListPickerDialog;

import java.util.List;

/**
 * 类说明 选择年份后显示的当年的保单项。
 */
public class PolicyYearCheckActivity extends AbsActivity implements
		AdapterView.OnItemClickListener {
	/**
	 * Replaced by every reply of the expected type, so the picker offers the years from the latest
	 * response.
	 */
	private List<String> yearList;
	private JPListView listView;
	private NoticePolicyResponseVO policyResponse;
	private String noticeTypeName;
	private NoticePolicyAdapter adapter;
	private String noticeTypeId;
	private CommonTitleBar titleBar;
	/**
	 * Kept between calls, so showYearDialog can reuse the last dialog when yearList is null or
	 * empty.
	 */
	private ListPickerDialog yearDialog;
	/**
	 * Both fields are package-private so YearSelectListener can read context and write the picked
	 * year; selectedYear stays empty until a year is picked.
	 */
	Context context = PolicyYearCheckActivity.this;
	String selectedYear = "";

	/*
	 * 初始化控件
	 */
	private void initViews() {
		titleBar = (CommonTitleBar) findViewById(R.id.title_bar);
		titleBar.init();
		titleBar.setTitleName(noticeTypeName);
		titleBar.setRightImage(R.drawable.btn_year_selection);
		titleBar.setRightTextClickListener(new YearPickerClickListener(this));
		listView = (JPListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
	}

	/**
	 * 按照年份查询 保单项
	 * 
	 * @param year
	 */
	final void requestPoliciesForYear(String year) {
		LoadingDialog.showCustomLayout(this, null);// 显示进度动画
		NoticeRequestVO request = new NoticeRequestVO();
		request.setNoticeTypeId(noticeTypeId);
		request.setNoticeYear(year);
		request.setUserId(UserSettings.getUserId(this));
		request.setPassword(UserSettings.getPassword(this));
		// Uses the same request code as requestYears, but with the year and password set; the
		// reply replaces both the policy list and yearList.
		NetApi.sendEncryptedRequest(this, requestHandler, "0138", request);
	}

	/**
	 * 显示年份选择的dialog
	 */
	final void showYearDialog() {
		// A new dialog is built on each call that has a non-empty year list; with none, a dialog
		// from an earlier call is shown if one exists, and otherwise nothing happens.
		if (yearList != null && yearList.size() != 0) {
			yearDialog = new ListPickerDialog(context,
					R.style.ListPickerDialog, yearList, new YearSelectListener(
							this));
		}
		if (yearDialog != null && !yearDialog.isShowing()) {
			yearDialog.show();
		}
	}

	private void requestYears() {
		LoadingDialog.showCustomLayout(this, null);// 显示进度动画
		NoticeRequestVO request = new NoticeRequestVO();
		request.setNoticeTypeId(noticeTypeId);
		request.setUserId(UserSettings.getUserId(this));
		NetApi.sendEncryptedRequest(this, requestHandler, "0138", request);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layout);
		LoadingDialog.showCustomLayout(this, null);
		noticeTypeName = getIntent().getStringExtra("noticeTypeName");
		noticeTypeId = getIntent().getStringExtra("noticeTypeId");
		initViews();
		requestYears();
	}

	@Override
	public void onItemClick(AdapterView<?> list, View view, int position,
			long id) {
		NoticePolicyItemVO data = (NoticePolicyItemVO) list.getAdapter()
				.getItem(position);

		Intent detailsIntent = new Intent(this,
				NoticeDetailsListActivyty.class);
		// The product name becomes the next screen's title through its noticeTypeName extra.
		detailsIntent.putExtra("noticeTypeName", data.getProductName());
		detailsIntent.putExtra("policyCode", data.getPolicyCode());
		detailsIntent.putExtra("noticeTypeId", noticeTypeId);
		// With no picked year, the last entry of yearList is sent; for a list of three years that
		// is index 3 - 1 = 2, the third one.
		if (!"".equals(selectedYear) && selectedYear != null) {
			detailsIntent.putExtra("noticeYear", selectedYear);
		} else {
			detailsIntent.putExtra("noticeYear",
					yearList.get(yearList.size() - 1));
		}
		startActivity(detailsIntent);
	}

	@Override
	public void onServerMessage(Message msg) {
		LoadingDialog.dismiss();
		if (msg.obj != null && msg.obj instanceof NoticePolicyResponseVO) {
			policyResponse = (NoticePolicyResponseVO) msg.obj;
			// Taken before the code check, so yearList also changes on an error reply.
			yearList = policyResponse.getYearList();
			if ("200".equals(policyResponse.getCode())) {
				adapter = new NoticePolicyAdapter(this,
						policyResponse.getNoticePolicyList());
				listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			} else {
				ToastUtil.showLong(this, policyResponse.getShowMessage());
			}
		}
	}
}
