/*
 * Shows a summary of the requested account change and collects agreement and an SMS code before
 * submitting. onCreate reads the policy codes, account info, detail VO, phone and caller class
 * name from the Intent. initViews then builds the title, the agreement checkbox with its span and
 * the countdown timer objects, and showDetails fills the details panel. clickConfirm checks the
 * checkbox and code before asking for confirmation. Replies arrive in onServerMessage: code "200"
 * and one "201" case open ChangeResultActivity, and onDestroy cancels the timer.
 */
package com.talrolix.misp.csp.ui.selfservice.accountChange;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ps.vo.AccountInfo;
import com.talrolix.misp.csp.ps.vo.PsDataDetailVO;
import com.talrolix.misp.csp.ui.home.HomeActivity;
import com.talrolix.misp.csp.ui.selfservice.renew.PayResultAcitvity;
import com.talrolix.misp.csp.ui.selfservice.renew.RenewallPayActivity;
import com.talrolix.misp.csp.util.DialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.vo.RowGroupVO;
import com.talrolix.misp.pub.vo.RowVO;
import com.talrolix.misp.pub.web.request.MapRequestVO;
import com.talrolix.misp.pub.web.response.MapResponseVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 账户变更确认Activity
 */
@SuppressLint("HandlerLeak")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ChangeConfirmActivity extends AbsActivity {
	private CheckBox agreeCheckBox;

	// Control count down
	int countdownSeconds = 180;
	Timer countdownTimer;
	TimerTask countdownTask;
	int tickCount = 0;
	boolean countingDown = false;

	TextView verifyCodeInput;
	TextView sendCodeButton;

	AccountInfo accountInfo;
	ArrayList<String> policyCodes;
	/**
	 * Starts empty so that the appended policy codes have no null prefix.
	 */
	String policyCodeText = "";
	String appRealName;

	String telephone;
	
	private String className;

	/**
	 * Replies to requests sent with this handler, such as the SMS request in sendVerifyCode, come
	 * back through it; it is created with the instance, so it exists before any request.
	 */
	Handler messageHandler = new ChangeConfirmHandler(this);

	/**
	 * Inflates one label/value row without a parent; the caller must add it to a layout.
	 */
	private LinearLayout createRowView(String labelText, String valueText) {
		// New a row
		LayoutInflater inflater = LayoutInflater.from(this);
		LinearLayout rowLayout = (LinearLayout) inflater.inflate(
				R.layout.product_info_table_row, null);
		TextView rowLabelView = (TextView) rowLayout
				.findViewById(R.id.rowLabelView);
		TextView rowValueView = (TextView) rowLayout
				.findViewById(R.id.rowValueView);
		// Set the text on row
		rowLabelView.setText(labelText);
		rowValueView.setText(valueText);

		return rowLayout;
	}

	/**
	 * Builds a full-width group heading: 18sp grey text on white, with fixed margins and padding.
	 */
	private TextView createTextView(String string) {
		TextView tv = new TextView(this);
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		p.setMargins(5, 0, 0, 10);
		tv.setLayoutParams(p);
		tv.setText(string);
		tv.setTextSize(18f);
		tv.setPadding(12, 10, 12, 10);
		tv.setGravity(Gravity.CENTER_VERTICAL);
		tv.setTextColor(Color.parseColor("#808476"));
		tv.setBackgroundColor(Color.parseColor("#FFFFFF"));
		return tv;
	}

	private void showDetails(PsDataDetailVO detailVO) {

		LinearLayout detailsView = (LinearLayout) findViewById(R.id.detailsView);
		List<RowGroupVO> rowGroups = detailVO.getRowGroup();
		// Each group gets a heading, then its rows from index 1 on; rows [A, B, C] show B and C,
		// and a single-row group shows only its heading.
		for (RowGroupVO groupVO : rowGroups) {
			detailsView.addView(createTextView("  " + groupVO.getGroupTitle()));
			// 每组第一行不显示
			for (int i = 1; i < groupVO.getRows().size(); i++) {
				RowVO row = groupVO.getRows().get(i);
				LinearLayout rowLayout = createRowView(row.getRowName(),
						row.getRowValue());
				detailsView.addView(rowLayout);
			}
		}

		for (int i = 0; i < detailVO.getRowGroup().size(); i++) {

		}

		detailsView.addView(createTextView("  变更类保全项目: 账号变更"));
		detailsView.addView(createRowView("  您申请的变更如下", ""));
		detailsView.addView(createRowView("  账户名", accountInfo.getAccountName()));
		detailsView.addView(createRowView("  开户银行", accountInfo.getBankName()));
		// Type "7" shows as 银行卡 and any other value as 存折; getAccountType must not be null.
		detailsView.addView(createRowView("  账户类型", accountInfo
				.getAccountType().equals("7") ? "银行卡" : "存折"));
		detailsView.addView(createRowView("  账户", accountInfo.getBankAccount()));
		// Each code is followed by a newline, so ["P1", "P2"] gives "P1\nP2\n".
		for (String code : policyCodes) {
			policyCodeText += code + "\n";
		}
		detailsView.addView(createRowView("  本次申请变更的保单号有", policyCodeText));

	}

	/**
	 * 发送短信验证码
	 */
	final void sendVerifyCode() {
		// The loading dialog stays up until onServerMessage dismisses it when the reply comes.
		LoadingDialog.showCustomLayout(this, null);
		MapRequestVO vo = new MapRequestVO();
		vo.put("telphone", this.telephone);
		NetApi.sendEncryptedRequest(this, messageHandler, "0130", vo);
	}

	void initViews() {
		CommonTitleBar titleBar = (CommonTitleBar) this
				.findViewById(R.id.commonTitleBar);
		titleBar.showBackButton();
		titleBar.setTitleName("变更确认");

		agreeCheckBox = ((CheckBox) findViewById(R.id.agreeCheckBox));

		// 为字符串添加样式
		SpannableString spanText = new SpannableString("本人已仔细阅读申请提示所述内容");
		// The span covers characters 7 to 10 (the end is exclusive), that is 申请提示;
		// LinkMovementMethod on the checkbox lets a clickable span there react to taps.
		spanText.setSpan(new PromptSpan(this), 7, 11,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		agreeCheckBox.setText(spanText);
		agreeCheckBox.setMovementMethod(LinkMovementMethod.getInstance());

		// Created here but not scheduled here; onDestroy cancels the timer.
		this.countdownTimer = new Timer();
		this.countdownTask = new CountdownTask(this);

		verifyCodeInput = (EditText) this.findViewById(R.id.verifyCodeInput);

		// Shows the number from index 7 on, so 13800001234 gives "1234"; telephone must be
		// non-null and at least seven characters long, or substring throws.
		verifyCodeInput.setHint("请输入验证码(手机尾号"
				+ telephone.substring(7) + ")");

		sendCodeButton = (TextView) this.findViewById(R.id.sendCodeButton);

		sendCodeButton.setOnClickListener(new ResendCodeListener(this));

	}

	/**
	 * 确认提交
	 * 
	 * @param v
	 */
	public void clickConfirm(View v) {
		// Both checks must pass before the dialog opens; only the confirm button gets a listener,
		// SubmitApplyListener, while cancel passes null.
		if (!agreeCheckBox.isChecked()) {
			ToastUtil.showShort(getApplicationContext(), "请您仔细阅读申请提示所述内容");
			return;
		}

		// Input made only of spaces counts as empty.
		if (verifyCodeInput.getText() == null
				|| verifyCodeInput.getText().toString().trim().equals("")) {
			ToastUtil.showShort(getApplicationContext(), "验证码不能为空");
			return;
		}

		DialogHelper.showDualButtonDialog(this, "请您确认是否提交本次变更申请", "确定", "取消",
				new SubmitApplyListener(this), null);

	}

	@Override
	public void onBackPressed() {
		// After the normal back handling, a caller named PayResultAcitvity in the "className"
		// extra is sent to HomeActivity tagged with RenewallPayActivity's simple name, and this
		// screen finishes; other callers get plain back behaviour.
		super.onBackPressed();
		if(className != null && className.equals(PayResultAcitvity.class.getName())){ //如果来自PayResultAcitvity
			Intent goToIntent = new Intent(ChangeConfirmActivity.this,HomeActivity.class);
			goToIntent.putExtra("className", RenewallPayActivity.class.getSimpleName()); //携带上参数，下个页面判断使用
			startActivity(goToIntent);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_change_apply_confirm);
		// Keeps the keyboard hidden at start and resizes the layout when it opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// All extras are read before initViews and showDetails, which use telephone, accountInfo
		// and policyCodes.
		this.policyCodes = this.getIntent().getStringArrayListExtra(
				"policyCodeList");

		this.accountInfo = (AccountInfo) this.getIntent()
				.getSerializableExtra("accountInfo");
		this.appRealName = this.getIntent().getStringExtra("appRealName");

		PsDataDetailVO detailVO = (PsDataDetailVO) this.getIntent()
				.getSerializableExtra("detailVO");

		this.telephone = this.getIntent().getStringExtra("telephone");
		this.className = this.getIntent().getStringExtra("className");
		initViews();

		showDetails(detailVO);

	}

	@Override
	protected void onDestroy() {
		// Cancelling stops any scheduled countdown task once the activity is gone.
		countdownTimer.cancel();
		super.onDestroy();
	}

	@Override
	public void onServerMessage(Message msg) {
		// Dismissed first, so every reply, even one not handled below, closes the loading dialog.
		LoadingDialog.dismiss();
		if (msg.obj != null && msg.obj instanceof MapResponseVO) {
			MapResponseVO mapResponseVO = (MapResponseVO) msg.obj;

			// On "200" the returned policyCodeList is joined one code per line and passed with the
			// account info to the result page; the list must be present, or the loop fails.
			if ("200".equals(mapResponseVO.getCode())) {
				String resultPolicyCodes = "";
				@SuppressWarnings("unchecked")
				List<String> codes = (List<String>) mapResponseVO.get("policyCodeList");
				for (String code : codes) {
					resultPolicyCodes += code + "\n";
				}

				// 跳转到变更结果页面
				Intent confirmIntent = new Intent(this,
						ChangeResultActivity.class);
				confirmIntent.putExtra("accountInfo", accountInfo);
				confirmIntent.putExtra("policyCodeStr", resultPolicyCodes);
				confirmIntent.putExtra("resultCode", mapResponseVO.getCode());
				startActivity(confirmIntent);
			} else if("201".equals(mapResponseVO.getCode())){
				// 提交失败
				Object returnCode = mapResponseVO.get("returnCode");
				if("203".equals(returnCode)){
					ToastUtil.showLong(this, mapResponseVO.getShowMessage());
				} else if("202".equals(returnCode)) {
					DialogHelper.showTwoLineDialog(this, "您的本次变更申请已提交，我们将短信反馈您审核结果，请关注。谢谢！", "温馨提示", new HomeNavigationListener(this));
				} else if("201".equals(returnCode)){
					//提交变更申请失败
					// 跳转到变更结果页面
					Intent resultIntent = new Intent(this, ChangeResultActivity.class);
					resultIntent.putExtra("resultCode", mapResponseVO.getCode());
					startActivity(resultIntent);
					
				}
				
			}
			

		}

	}

}
