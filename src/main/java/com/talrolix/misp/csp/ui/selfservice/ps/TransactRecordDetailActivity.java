/*
 * Shows one application record passed in as the "applyInfo" extra: its id, status and detail rows.
 * It also offers two buttons that open the application form and the endorsement document in an
 * external viewer. onCreate decides, from changeStatus and applyDownFlag, which buttons are
 * disabled and whether an application-form tap should only show a "no image" toast. onClick builds
 * the attachment URL from the record and the stored user id and token, and logs a copy of the URL
 * with the token masked. Server messages are ignored.
 */
package com.talrolix.misp.csp.ui.selfservice.ps;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ps.vo.ApplyInfo;
import com.talrolix.misp.csp.widget.CommonTitleBar;

public class TransactRecordDetailActivity extends AbsActivity implements
		View.OnClickListener {
	private ApplyInfo applyInfo;
	private LinearLayout detailContainer;
	private TextView applyIdView;
	private TextView statusView;
	/**
	 * Set in onCreate when the application form has no downloadable image but its button stays
	 * enabled; onClick then shows a toast instead of opening the URL.
	 */
	private boolean imageMissing = false;

	@Override
	public void onServerMessage(Message msg) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transact_record_detail);

		CommonTitleBar titlebar = (CommonTitleBar) findViewById(R.id.titlelayout);
		titlebar.showBackButton();
		titlebar.setTitleName("办理记录");

		// The extra must be present; applyInfo is dereferenced right after without a null check.
		applyInfo = (ApplyInfo) this.getIntent().getSerializableExtra(
				"applyInfo");
		detailContainer = (LinearLayout) findViewById(R.id.applyinfoid);
		applyIdView = (TextView) findViewById(R.id.applyid);
		statusView = (TextView) findViewById(R.id.status);

		applyIdView.setText(applyInfo.getApplyId());
		statusView.setText(applyInfo.getStatusDesc());

		showDetails();
		Button viewAppForm = (Button) findViewById(R.id.viewApplyForm);
		Button viewBatchForm = (Button) findViewById(R.id.viewBatchForm);

		// The listeners are set before the disabling below on purpose: setOnClickListener makes a
		// view clickable again, so the later setClickable(false) calls only hold because they run
		// afterwards.
		viewAppForm.setOnClickListener(this);
		viewBatchForm.setOnClickListener(this);
		// 批单未生成
		if (!"3".equals(applyInfo.getChangeStatus())) {
			viewBatchForm.setText("批单未生成");
			viewBatchForm.setClickable(false);
			viewBatchForm.setFocusable(false);
		}

		// For statuses "4", "6" and "11", a missing application image greys out and disables the
		// form button. For every other status the button stays enabled and imageMissing is set
		// instead.
		if ("4".equals(applyInfo.getChangeStatus())
				|| "6".equals(applyInfo.getChangeStatus())
				|| "11".equals(applyInfo.getChangeStatus())) {
			if (!applyInfo.isApplyDownFlag()) {
				viewAppForm.setTextColor(Color.rgb(119, 125, 111));
				viewAppForm.setClickable(false);
				viewAppForm.setFocusable(false);
			}
		} else {
			if (!applyInfo.isApplyDownFlag()) {
				imageMissing = true;
			}
		}

	}

	/**
	 * Inflates one title/value row from item_applyinfo_detail for the detail container. It is
	 * inflated with a null parent, and addView in showDetails attaches it.
	 */
	private LinearLayout createRow(String title, String value) {
		LinearLayout row = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.item_applyinfo_detail, null);
		TextView titleTxtView = (TextView) row.findViewById(R.id.title);
		TextView valueTxtView = (TextView) row.findViewById(R.id.value);
		titleTxtView.setText(title);
		valueTxtView.setText(value);
		return row;
	}

	// 填充申请详情信息
	private void showDetails() {
		// 添加保全项目显示行
		detailContainer.addView(createRow("保全项目", applyInfo.getPsName()));
		// 添加申请时间显示行
		detailContainer.addView(createRow("申请时间", applyInfo.getApplyDate()));

		// The effective-time row is added only when the value is neither null nor empty, so the
		// container can hold three or four rows.
		if (applyInfo.getValidateTime() != null
				&& !"".equals(applyInfo.getValidateTime())) {
			// 添加生效时间显示行
			detailContainer
					.addView(createRow("生效时间", applyInfo.getValidateTime()));
		}

		// Only the exact string "0" shows "-". Any other amount is shown with a currency prefix,
		// for example "120.5" becomes "￥ 120.5", and "0.00" becomes "￥ 0.00".
		if ("0".equals(applyInfo.getFeeAmount())) {
			detailContainer.addView(createRow("补/退费金额", "-"));
		} else {
			// 添加补/退费金额显示行
			detailContainer.addView(createRow("补/退费金额",
					"￥ " + applyInfo.getFeeAmount()));
		}

	}

	@Override
	public void onClick(View v) {
		String type = "1";
		switch (v.getId()) {
		case R.id.viewApplyForm:
			// The break skips the URL launch, but the log line after the switch still runs with
			// type "1".
			if (imageMissing) {
				ToastUtil.showLong(this, "暂时未查询到本次申请的影像");
				break;
			}
			type = "1";
			// imageTypeId 1 requests the application form. The query carries the policy code, the
			// apply id as changeId, the stored user id and the stored password as userToken, and
			// the result opens with ACTION_VIEW.
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse(NetApi.buildUrl(this, "/mcp/servlet/getAttachment?")
							+ "policyCode="
							+ applyInfo.getPolicyCode()
							+ "&changeId="
							+ applyInfo.getApplyId()
							+ "&imageTypeId="
							+ type
							+ "&attachmentType=03"
							+ "&userId="
							+ UserSettings.getUserId(this)
							+ "&userToken="
							+ UserSettings.getPassword(this))));

			break;
		case R.id.viewBatchForm:
			// imageTypeId 2 requests the endorsement document. This URL lists attachmentType=03
			// twice.
			type = "2";
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse(NetApi.buildUrl(this, "/mcp/servlet/getAttachment?")
							+ "policyCode="
							+ applyInfo.getPolicyCode()
							+ "&attachmentType=03"
							+ "&changeId="
							+ applyInfo.getApplyId()
							+ "&imageTypeId="
							+ type
							+ "&attachmentType=03"
							+ "&userId="
							+ UserSettings.getUserId(this)
							+ "&userToken="
							+ UserSettings.getPassword(this))));
			break;
		default:

		}
		// The logged URL is rebuilt with userToken masked as "***" and without attachmentType, so
		// it differs from the launched one. It is logged after every click, including ones on
		// other views.
		Logger.info(this, Uri.parse(NetApi.buildUrl(this, "/mcp/servlet/getAttachment?")
						+ "policyCode=" + applyInfo.getPolicyCode() + "&changeId="
						+ applyInfo.getApplyId() + "&imageTypeId=" + type
						+ "&userId=" + UserSettings.getUserId(this)
						+ "&userToken=***").toString());

	}

}
