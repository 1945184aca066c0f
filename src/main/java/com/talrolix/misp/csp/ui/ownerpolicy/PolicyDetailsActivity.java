/*
 * Shows one policy's details as grouped name/value rows and handles the actions on that screen:
 * viewing the e-policy, opening clause attachments, applying for a service, and withdrawal (撤件).
 * onCreate reads the launch extras and then takes one of three paths. It renders a
 * PolicyDetailResponseVO passed in directly, or fetches one by policyId through service 0114, or
 * sends a withdrawal-status request by policyCode. Every network reply comes back through
 * onServerMessage, which branches on the runtime type of msg.obj and calls showPolicyDetail for a
 * successful detail reply. The fromSource extra sets both the bottom action button's label and the
 * psType that clickPhone sends.
 */
package com.talrolix.misp.csp.ui.ownerpolicy;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.util.StringUtils;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.order.vo.CancelPolicyExpiredResponseVO;
import com.talrolix.misp.csp.order.vo.PolicyDetailResponseVO;
import com.talrolix.misp.csp.ui.home.HomeActivity;
import com.talrolix.misp.csp.ui.insure.InsuranceClauseActivity;
import com.talrolix.misp.csp.util.DialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.vo.RowGroupVO;
import com.talrolix.misp.pub.vo.RowVO;
import com.talrolix.misp.pub.web.request.MapRequestVO;
import com.talrolix.misp.pub.web.response.MapResponseVO;

import java.util.List;

public class PolicyDetailsActivity extends AbsActivity {

	private static final String TAG = PolicyDetailsActivity.class
			.getSimpleName();
	private Button ePolicyButton;
	private Button attachmentButton;
	private Button actionButton;
	private CommonTitleBar titleBar;
	/**
	 * Set either from the launch intent extra or from a code-200 reply in onServerMessage.
	 * showPolicyDetail, clickGetEpolicy and clickPolicyTerms read it without a null check, so they
	 * rely on one of those having happened.
	 */
	PolicyDetailResponseVO detailResponse;
	/**
	 * Sent to service 0115 only when psType is "3"; it is 0 when the intent has no productId
	 * extra.
	 */
	long productId;
	MapResponseVO mapResponse;
	private CancelPolicyExpiredResponseVO cancelResponse;
	/**
	 * Stays -1 when the intent has no sourceId extra, and requestCancelStatus then chooses service
	 * 0112.
	 */
	private int sourceId;
	private long policyId;
	private LinearLayout detailContainer;
	private LinearLayout bottomBar;
	private String policyCode;
	/**
	 * Only the exact value "paySuccess" makes the back key start HomeActivity.
	 */
	String paySuccess = null;
	/**
	 * Read from the "fromPolicyManager" extra. PolicyManagerActivity puts the literal
	 * "fromPolicyManager" there, and the values SurrenderList, RevivalList, AdditionalPremium,
	 * ChangeInfo and NoticeAddressChange each select a service action.
	 */
	String fromSource = null;

	/**
	 * 撤件相关的请求
	 * 
	 * @param sid
	 */
	private void requestCancelStatus(Integer sid) {
		// 来源为10000时使用0113，否则使用0112
		MapRequestVO mr = new MapRequestVO();
		mr.put("policyCode", policyCode);
		// Example: sid 10000 gives 0113, while the default -1 or any other value gives 0112.
		String serviceName= sid==10000?"0113":"0112";
		// The reply arrives later in onServerMessage through requestHandler, and the loading
		// dialog shown by the caller is dismissed there.
		NetApi.sendEncryptedRequest(this, requestHandler,serviceName,mr);
	}

	/**
	 * 文件名：PolicyDetailsActivity.java 描述：保单服务申请接口
	 */
	private void requestPolicyService(String psType) {
		// This method shows the dialog itself, unlike the other request methods, whose callers
		// show it; onServerMessage dismisses it on any reply.
		LoadingDialog.showCustomLayout(this, null);
		MapRequestVO params = new MapRequestVO();
		params.put("psType", psType);
		params.put("policyCode", policyCode);
		// clickPhone sends psType "3" for AdditionalPremium, and that is the only action that also
		// carries productId.
		if ("3".equals(psType)) {
			params.put("productId", productId);
		}
		String serviceName = "0115";
		NetApi.sendEncryptedRequest(this, requestHandler,serviceName,params);
	}

	/**
	 * 文件名：PolicyDetailsActivity.java 描述：保单详细信息接口
	 */
	private void requestPolicyDetail() {
		MapRequestVO mr = new MapRequestVO();
		// This is only called from onCreate when policyId > 0.
		mr.put("policyId", policyId);
		String serviceName = "0114";
		NetApi.sendEncryptedRequest(this, requestHandler,serviceName,mr);
	}

	/**
	 * 文件名：PolicyDetailsActivity.java 描述：创建页面的条目
	 * 
	 * @param row
	 */
	LinearLayout createRowView(RowVO row) {
		// The view is inflated with a null parent, so the root's XML layout_* attributes are
		// dropped and addView gives the row the container's default params.
		LinearLayout rowView = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.policy_details_row, null);
		TextView nameView = (TextView) rowView
				.findViewById(R.id.policy_details_row_name);
		TextView valueView = (TextView) rowView
				.findViewById(R.id.policy_details_row_value);
		nameView.setText(row.getRowName());
		valueView.setText(row.getRowValue());
		return rowView;
	}

	/**
	 * 文件名：PolicyDetailsActivity.java 描述：显示保单详情的方法
	 */
	void showPolicyDetail() {
		/*
		 * 1. 是否显示电子保单按钮 2. 是否显示附件按钮
		 */
		if (detailResponse.isCanViewEPolicy()) {
			// The buttons use INVISIBLE rather than GONE because the bottom-bar check at the end
			// of this method compares against INVISIBLE.
			ePolicyButton.setVisibility(View.VISIBLE);
		} else {
			ePolicyButton.setVisibility(View.INVISIBLE);
		}
		Logger.error(this, "detailResponseVO.isCancelPolicyExpired():"
				+ detailResponse.isCancelPolicyExpired());
		// The title bar gets the right-hand 撤件 action only when the response marks the policy
		// withdrawable; otherwise no right text is set.
		if (detailResponse.isCancelPolicyExpired()) {
			titleBar.setRightText("撤件");
			titleBar.setRightTextClickListener(new CancelClickListener(this));
		}
		// 生成界面
		List<RowGroupVO> groups = detailResponse.getRowGroup();
		if (groups != null && groups.size() > 0) {
			// Each call appends views to detailContainer without clearing it, so the method
			// expects to run once per screen.
			for (RowGroupVO group : groups) {
				List<RowVO> list = group.getRows();
				// A group whose rows list is null adds nothing, not even its title.
				if (list != null) {
					// 标题
					TextView groupView = new TextView(this);
					LinearLayout.LayoutParams layoutParamsComponent = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParamsComponent.setMargins(5, 15, 0, 0);
					groupView.setLayoutParams(layoutParamsComponent);
					groupView.setText(group.getGroupTitle());
					groupView.setTextSize(18);
					groupView.setPadding(12, 5, 5, 5);
					groupView.setGravity(Gravity.CENTER_VERTICAL);
					groupView.setTextColor(Color.parseColor("#808476"));
					groupView.setBackgroundColor(Color.parseColor("#FFFFFF"));
					detailContainer.addView(groupView);
					// 条目，分两类，对于数据直接填写，对于分割线，新建ImageView
					for (RowVO row : list) {
						if (row != null) {
							// A row whose name is exactly "" becomes a separator: a line image
							// with a 15px top margin. A null name fails this test and still goes
							// to createRowView.
							if ("".equals(row.getRowName())) {
								LinearLayout.LayoutParams layoutParamsRow = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.FILL_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								layoutParamsRow.setMargins(0, 15, 0, 0);
								ImageView imageView = new ImageView(this);
								imageView.setImageResource(R.drawable.line);
								detailContainer
										.addView(imageView, layoutParamsRow);
							} else {
								detailContainer.addView(createRowView(row));
							}
						}
					}
				}
			}
		}
		/*
		 * 有附件时显示附件按钮，两个按钮都不可见时隐藏底部栏
		 */
		if (detailResponse.getAttachments() != null
				&& detailResponse.getAttachments().size() > 0) {
			// onCreate set this button INVISIBLE before this runs, so it becomes visible only when
			// there is at least one attachment.
			attachmentButton.setVisibility(View.VISIBLE);
		}
		// Example: no e-policy permission and zero attachments leave both buttons INVISIBLE, so
		// the whole bar becomes GONE. If either button is visible, the bar stays.
		if (View.INVISIBLE == attachmentButton.getVisibility()
				&& View.INVISIBLE == ePolicyButton.getVisibility()) {
			bottomBar.setVisibility(View.GONE);
		}
	}

	// 点击电子保单的方法调取接口
	public void clickGetEpolicy(View v) {
		// The URL carries policyCode, the stored user id and the stored password as userToken, and
		// is handed to whichever app handles ACTION_VIEW for it.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
				.parse(NetApi.buildUrl(this, "/mcp/servlet/ePolicyServletV2?")
						+ "policyCode=" + detailResponse.getPolicyCode()
						+ "&userId=" + UserSettings.getUserId(this)
						+ "&userToken=" + UserSettings.getPassword(this)));
		// The logged URL leaves out the userToken parameter.
		Logger.debug(
				this,
				"url:"
						+ Uri.parse(NetApi.buildUrl(this,
								"/mcp/servlet/ePolicyServletV2?")
								+ "policyCode="
								+ detailResponse.getPolicyCode() + "&userId="
								+ UserSettings.getUserId(this)));

		startActivity(intent);
	}

	/**
	 * Each fromSource maps to one psType: SurrenderList 1, RevivalList 2, AdditionalPremium 3,
	 * ChangeInfo 4, NoticeAddressChange 577. Any other value, including the "fromPolicyManager"
	 * marker or null, shows a call-confirmation dialog instead.
	 */
	public void clickPhone(View v) {
		// 根据不同的来源，发起不同的服务申请
		if ("SurrenderList".equals(fromSource))
			requestPolicyService("1");
		else if ("RevivalList".equals(fromSource))
			requestPolicyService("2");
		else if ("AdditionalPremium".equals(fromSource))
			requestPolicyService("3");
		else if ("ChangeInfo".equals(fromSource))
			requestPolicyService("4");
		else if ("NoticeAddressChange".equals(fromSource))
			requestPolicyService("577");
		else
			DialogHelper.showActionDialog(this,
					"您确定要拨打服务 95000 吗?", "95000");
	}

	public void clickPolicyTerms(View v) {
		if (detailResponse.getAttachments() != null
				&& detailResponse.getAttachments().size() >= 1) {
			// The attachments reach InsuranceClauseActivity inside the whole serialized detail
			// response.
			Intent intent = new Intent(this, InsuranceClauseActivity.class);
			intent.putExtra("insuranceClause", detailResponse);
			startActivity(intent);
		} else {
			ToastUtil.showLong(this, "此保单无保单条款");
		}
	}

	// 返回按钮相应事件
	@Override
	public void onBackPressed() {
		// paySuccess is null when the extra is absent, so it is checked before equals.
		if (paySuccess != null && paySuccess.equals("paySuccess")) {
			// 保单详情画面支付成功 启动HOME页面
			Intent intent = new Intent(this, HomeActivity.class);
			startActivity(intent);
		} else {
			finish();
		}
		// super.onBackPressed runs in both branches, after HomeActivity is started or after finish
		// is called.
		super.onBackPressed();
	}

	/**
	 * 文件名：PolicyDetailsActivity.java 描述：初始化数据
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.policy_details);
		detailContainer = (LinearLayout) findViewById(R.id.policy_details_section_container);
		/*
		 * 初始化底部按钮，根据来源判断显示不同的按钮和字样
		 */
		fromSource = getIntent().getStringExtra("fromPolicyManager");
		actionButton = (Button) findViewById(R.id.btn_phone);
		// Without a matching fromSource, the button keeps the label and background from its
		// layout.
		if ("SurrenderList".equals(fromSource)) {
			actionButton.setBackgroundResource(R.drawable.bottom_blue);
			actionButton.setText("申请解约");
		} else if ("RevivalList".equals(fromSource)) {
			actionButton.setBackgroundResource(R.drawable.bottom_blue);
			actionButton.setText("申请复效");
		} else if ("AdditionalPremium".equals(fromSource)) {
			actionButton.setBackgroundResource(R.drawable.bottom_blue);
			actionButton.setText("追加保费 ");
		} else if ("ChangeInfo".equals(fromSource)) {
			actionButton.setBackgroundResource(R.drawable.bottom_blue);
			actionButton.setText("申请客户基本资料变更");
		} else if ("NoticeAddressChange".equals(fromSource)) {
			actionButton.setBackgroundResource(R.drawable.bottom_blue);
			actionButton.setText("申请通知书寄送方式变更");
		}
		ePolicyButton = (Button) findViewById(R.id.btn_epolicy);
		// 初始化保单id
		policyId = getIntent().getLongExtra("policyId", 0L);
		productId = getIntent().getLongExtra("productId", 0L);

		sourceId = getIntent().getIntExtra("sourceId", -1);
		paySuccess = getIntent().getStringExtra("paySuccess");
		/**
		 * 获取保单的policyCode
		 * 
		 */
		policyCode = getIntent().getStringExtra("policyCode");
		Log.e("policyDetailActivity", "前面页面的code:" + policyCode);

		attachmentButton = (Button) findViewById(R.id.btn_attachment);
		// This must come before showPolicyDetail, which can only make the button visible and then
		// compares its visibility.
		attachmentButton.setVisibility(View.INVISIBLE);
		bottomBar = (LinearLayout) findViewById(R.id.bottom_linear);
		titleBar = (CommonTitleBar) findViewById(R.id.policy_details_titlebar);
		titleBar.setTitleName("保单详情");
		titleBar.showBackButton();
		titleBar.setBackbtnOnClickListener(new BackClickListener(this));
		detailResponse = (PolicyDetailResponseVO) getIntent()
				.getSerializableExtra("detailResponseVO");
		// A response passed in is shown at once. Otherwise a positive policyId fetches details
		// through 0114, and failing that, policyCode and sourceId drive requestCancelStatus.
		if (detailResponse != null) {
			Logger.info(TAG, "1");
			// 不需要撤件
			showPolicyDetail();
		} else {
			// 可能需要撤件判断
			if (policyId > 0) {
				Logger.info(TAG, "2");
				LoadingDialog.showCustomLayout(this, null);
				requestPolicyDetail();
			} else {
				// 接保单状况，判断是否请求
				Logger.info(TAG, "3");
				LoadingDialog.showCustomLayout(this, null);
				requestCancelStatus(sourceId);
			}
		}
		super.onCreate(savedInstanceState);
	}

	/**
	 * 文件名：PolicyDetailsActivity.java 描述：处理服务器返回的消息
	 */
	@Override
	public void onServerMessage(Message msg) {
		// The dialog is dismissed first for every reply type, since each request path showed it.
		LoadingDialog.dismiss();
		// Replies are told apart only by the runtime class of msg.obj; a null obj or any other
		// type does nothing beyond dismissing the dialog.
		if (msg.obj != null && msg.obj instanceof PolicyDetailResponseVO) {
			// 保单详情接口返回
			detailResponse = (PolicyDetailResponseVO) msg.obj;
			// Only code "200" counts as success. Any other code shows the server's display message
			// and draws nothing.
			if ("200".equals(detailResponse.getCode())) {
				// 展示数据
				showPolicyDetail();
			} else {
				ToastUtil.showLong(this, detailResponse.getShowMessage());
			}
		} else if (msg.obj != null
				&& msg.obj instanceof CancelPolicyExpiredResponseVO) {
			cancelResponse = (CancelPolicyExpiredResponseVO) msg.obj;
			if ("200".equals(cancelResponse.getCode())) {
				Logger.debug(this, "msg.obj is not null");

				// A 200 code with isSuccessed false is a business failure and is shown through
				// getErrorMsg, apart from the non-200 path.
				if (cancelResponse.isSuccessed()) {
					// PolicyManagerActivity opens this screen with fromSource "fromPolicyManager".
					// On that path the app returns to it with FLAG_ACTIVITY_CLEAR_TOP, which
					// removes activities above it in the task.
					if ("fromPolicyManager".equals(fromSource)) {
						// 来自policyManager
						Intent intent = new Intent(this,
								PolicyManagerActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						ToastUtil.showLong(this, "撤件成功");
						finish();
					} else {
						Intent intent = new Intent(this, HomeActivity.class);
						ToastUtil.showLong(this, "撤件成功");
						// The other path sets the static OwnerPolicyActivity.pendingRefresh flag
						// before going to HomeActivity.
						OwnerPolicyActivity.pendingRefresh = true;
						intent.putExtra("className", "PolicyDetailsActivity");
						startActivity(intent);
						finish();
					}

				} else {
					ToastUtil.showLong(this, cancelResponse.getErrorMsg());
				}
			} else {
				ToastUtil.showLong(this, cancelResponse.getShowMessage());
			}
		} else if (msg.obj != null && msg.obj instanceof MapResponseVO) {
			mapResponse = (MapResponseVO) msg.obj;
			if ("200".equals(mapResponse.getCode())) {
				// isSucceed "N" shows the server message as a warning. Any other value shows the
				// masked telephone and continues through PromptClickListener.
				if ("N".equals(mapResponse.get("isSucceed").toString())) {
					// 如果出错 那么提示相应信息
					DialogHelper.showWarningDialog(this,
							mapResponse.getMessage());
				} else {
					DialogHelper.showTwoLineDialog(
							this,
							"您的手机号码是"
									+ StringUtils.maskPhone(mapResponse.get(
											"telephone").toString())
									+ "，操作中涉及的短信验证码会发送到此号码，请注意接收。", "温馨提示",
							new PromptClickListener(this));
				}
			} else {
				ToastUtil.showLong(this, mapResponse.getShowMessage());
			}
		}
	}
}
