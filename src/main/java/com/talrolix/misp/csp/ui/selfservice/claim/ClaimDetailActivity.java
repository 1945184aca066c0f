/*
 * Shows one claim case. onCreate reads the case id from the intent and requests its detail under
 * code "0087", and onServerMessage fills the header fields and builds the status timeline from a
 * 200 reply. The timeline drops "已立案待审核" states, finds the last state that has an operation time,
 * and styles each row relative to that index. A "赔付" conclusion sets the paid flag, which reveals
 * the notice layout; tapping the notice opens it through a URL built in clickNotice.
 */
package com.talrolix.misp.csp.ui.selfservice.claim;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.claim.vo.CaseState;
import com.talrolix.misp.csp.claim.vo.ClaimDetailResponseVO;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;

import java.util.List;

public class ClaimDetailActivity extends AbsActivity {

	// data
	/** 是否生成给付通知书 */
	private boolean paid = false;

	/**
	 * -1 when the intent has no caseId extra; it is sent unchanged in both the detail request and
	 * the notice URL.
	 */
	private Long caseId;
	/**
	 * The last reply received; renderTimeline reads its state list.
	 */
	ClaimDetailResponseVO detail;
	/**
	 * Holds the state list after pending states are filtered out in place. buildStateView indexes
	 * into it, so it must be set before any rows are built.
	 */
	List<CaseState> caseStates;
	// widgets
	private TextView tipView, emptyView, caseNoView, statusView, accidentTimeView, claimerNameView;

	private LinearLayout timelineLayout;

	private RelativeLayout contentLayout, missPanel, noticeLayout;

	// methods
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.claim_detail);
		initViews();

		caseId = getIntent().getLongExtra("caseId", -1);
		// initViews runs first, so every view exists before the reply can arrive and fill them.
		requestDetail();
	}

	private void initViews() {
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.claim_detail_title_bar);
		titleBar.showBackButton();
		titleBar.setTitleName("理赔详情");

		emptyView = (TextView) findViewById(R.id.claim_detail_empty);
		contentLayout = (RelativeLayout) findViewById(R.id.claim_detail_content_layout);

		missPanel = (RelativeLayout) findViewById(R.id.claim_detail_miss_panel);
		tipView = (TextView) findViewById(R.id.claim_detail_tip);

		timelineLayout = (LinearLayout) findViewById(R.id.claim_detail_timeline_layout);

		claimerNameView = (TextView) findViewById(R.id.claim_detail_claimer_name);
		accidentTimeView = (TextView) findViewById(R.id.claim_detail_accident_time);
		statusView = (TextView) findViewById(R.id.claim_detail_status);
		caseNoView = (TextView) findViewById(R.id.claim_detail_case_no);

		noticeLayout = (RelativeLayout) findViewById(R.id.claim_detail_notice_layout);

	}

	/**
	 * 移除已立案待审核的记录
	 * 
	 * @param caseStates
	 * @return
	 */
	private List<CaseState> removePendingCases(List<CaseState> caseStates) {
		// Removes matches in place and returns the same list. The i-- keeps the index on the
		// element that slid into the removed slot. For example, with [A, P, P, B], removing index
		// 1 sets i back to 0, and the loop then checks the second P at index 1.
		if (caseStates == null) {
			return null;
		}
		for (int i = 0; i < caseStates.size(); i++) {
			if ("已立案待审核".equals(caseStates.get(i).getCaseStatus())) {
				caseStates.remove(i--);
			}
		}
		return caseStates;
	};

	/**
	 * 查找最后一个包含操作日期的状态序号。
	 * 
	 * @param states
	 * @return -2表示列表为空，-1表示没有已完成的状态，int表示最后一个完成状态的序号（序号起始为0）
	 */
	private int findLastCompletedIndex(List<CaseState> states) {
		int size;
		if (states == null || (size = states.size()) <= 0)
			return -2;

		// Stops at the first state without an operation time, even if later states have one. Times
		// [t, t, empty, t] give 1, and an empty first time gives -1.
		for (int i = 0; i < states.size(); i++) {
			if (TextUtils.isEmpty(states.get(i).getOperationTime())) {// 找到一个不包含操作日期的状态
				return i - 1;
			}
		}
		return size - 1;// 所有状态都包含有效的操作日期
	}

	/**
	 * 生成时间轴上单个状态的视图
	 */
	private RelativeLayout buildStateView(int index, int lastCompletedIndex) {
		RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.claim_status_item, null);
		ImageView statusIcon = (ImageView) layout.findViewById(R.id.claim_detail_status_icon);
		TextView dateView = (TextView) layout.findViewById(R.id.claim_detail_status_date);
		TextView statusView = (TextView) layout.findViewById(R.id.claim_detail_status_content);

		statusView.setText(caseStates.get(index).getCaseStatus());
		// The last completed row is highlighted in orange; only the "理赔申请审核中" status also switches
		// to the checking icon.
		if (index == lastCompletedIndex) {// 最后完成
			if ("理赔申请审核中".equals(caseStates.get(lastCompletedIndex).getCaseStatus())) {
				statusIcon.setImageResource(R.drawable.claim_status_checking);
			}
			dateView.setTextColor(0xFFFC8320);
			statusView.setTextColor(0xFFFC8320);
		}
		// 最后一个状态
		if (index == caseStates.size() - 1) {
			// The final row gets the done end icon only when every state has a time; otherwise it
			// gets the pending end icon.
			if (index == lastCompletedIndex) {// 完成了
				statusIcon.setImageResource(R.drawable.claim_status_last_done);
			} else {
				statusIcon.setImageResource(R.drawable.claim_status_last_pending);
			}
		}
		// Rows after the last completed one and before the final row get the middle icon, while
		// completed rows keep the layout's default icon. For example, with 5 states and
		// lastCompletedIndex 1, rows 2 and 3 get the middle icon and row 4 gets the pending end
		// icon.
		if (lastCompletedIndex < index && index < caseStates.size() - 1) {
			statusIcon.setImageResource(R.drawable.claim_status_middle);
		}
		if (caseStates.get(index).getOperationTime() != null) {
			dateView.setText(caseStates.get(index).getOperationTime());
		}
		return layout;
	}

	private void requestDetail() {
		// Closed at the start of onServerMessage, whatever type of reply arrives.
		LoadingDialog.showCustomLayout(this, null);
		MapRequestVO map = new MapRequestVO();
		map.put("caseId", caseId);
		NetApi.sendEncryptedRequest(this, requestHandler, "0087", map);
	}

	@Override
	public void onServerMessage(Message msg) {
		LoadingDialog.dismiss();
		// Replies of any other type only close the dialog.
		if (msg.obj != null && msg.obj instanceof ClaimDetailResponseVO) {
			detail = (ClaimDetailResponseVO) msg.obj;
			if ("200".equals(detail.getCode())) {
				statusView.setText(detail.getCaseStatusDesc());
				// paid is only ever set to true here and is never reset.
				if (detail.getClaimConclusion() != null && detail.getClaimConclusion().equals("赔付")) {
					paid = true;
				}

				claimerNameView.setText(detail.getClaimerName());
				accidentTimeView.setText(detail.getAccidentTime());
				caseNoView.setText(detail.getCaseNo());

				// 设置底部提示
				if (detail.getReportLinkTel() != null)
					tipView.setText("欲了解更多详情，可拨打理赔专线电话" + detail.getReportLinkTel() + "我们将竭诚为您服务");
				else
					// 没有传入理赔报案信息
					tipView.setText("欲了解更多详情，可拨打理赔专线电话400-000-0000，我们将竭诚为您服务。");

				// Reached only on a 200 reply, after the header fields are filled.
				renderTimeline();

			} else {
				ToastUtil.showLong(this, detail.getShowMessage());
			}
		}
	}

	private void renderTimeline() {
		caseStates = detail.getAllCaseStatus();
		// Visibility is decided on the list as received, before pending states are filtered out.
		if (caseStates == null || (caseStates != null && caseStates.size() == 0)) {
			emptyView.setVisibility(View.VISIBLE);
		}
		if (caseStates != null && caseStates.size() > 0) {
			contentLayout.setVisibility(View.VISIBLE);
		}
		// removePendingCases filters caseStates in place, so the loop below counts only the kept
		// states. A result of -2 (null, or empty after filtering) skips row building, which also
		// avoids calling size on a null list.
		int lastCompletedIndex = findLastCompletedIndex(removePendingCases(caseStates));
		Logger.info("sss", "sssssssssp=" + lastCompletedIndex);
		if (lastCompletedIndex != -2) {
			for (int i = 0; i < caseStates.size(); i++) {
				timelineLayout.addView(buildStateView(i, lastCompletedIndex));
			}
		}
		if (paid) {
			noticeLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 点我看单击
	 * 
	 * @param v
	 */
	public void clickMiss(View v) {
		missPanel.setVisibility(View.GONE);
	}

	/**
	 * 点击给付通知书
	 * 
	 * @param v
	 */
	public void clickNotice(View v) {

		// 1. 拼接参数
		// 2. 从浏览器打开
		String url = NetApi.buildUrl(this, "/mcp/servlet/toDoc?pathName=endNoticeServlet?");
		// The base path ends in "?", so the parameters are appended directly, joined with "&".
		url = url + "caseId=" + caseId + "&userId=" + UserSettings.getUserId(this) + "&encryptpwd="
				+ UserSettings.getPassword(this);
		// ACTION_VIEW hands the URL to whichever installed app handles such links, usually a
		// browser.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);
	}
}
