/*
 * Collects the final credentials for activating a gifted policy and submits them along with the
 * code, name, ID number, phone and area that ActivatePolicyActivity passed in the intent. The
 * "nextStep" extra picks the form. "NEW" shows the new-user layout and starts a repeating
 * one-second timer task, while "OLD" shows the other layout. clickOK validates the fields for that
 * mode and sends request "0053", whose reply ActivateConfirmHandler handles, while a
 * verification-code request "0096" replies to a separate handler. The timer is created in onCreate
 * and cancelled in onDestroy.
 */
package com.talrolix.misp.csp.ui.home.gift;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.ServerMessageHandler;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.user.vo.ActiveHandselPolicyRequestVO;
import com.talrolix.misp.csp.user.vo.UserRegRequestVO1;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 激活确认界面
 */
public class ActivateConfirmActivity extends AbsActivity {

	private LinearLayout nextStepLayout;
	private LinearLayout newUserLayout;
	private boolean verifying = false;
	private ImageView passwordToggleIcon;
	private ImageView registeredPasswordToggleIcon;
	private String activateCodeMsg;
	private String nextStep;
	private String activateCode;// 激活码输入框内容
	String realName;// 激活姓名
	private String certiCode;// 激活证件号码
	String userTel;
	private String areaCode;
	private EditText nameField;
	private EditText codeField;// 新用户设置的密码
	private EditText registeredPasswordField;// 已注册用户的密码
	private EditText verifyCodeField;// 验证码输入框
	private boolean passwordVisible = false;
	private boolean registeredPasswordVisible = false;
	TextView sendVerifyCodeView;
	int state = 0;
	boolean isCounting;
	/** 获取验证码按钮已点击 */
	boolean pendingFlag;

	Timer countdownTimer;
	TimerTask countdownTask;
	/**
	 * Length of the countdown in seconds; remainingSeconds begins at this value of 180.
	 */
	private final int countdownSeconds = 180;
	int remainingSeconds = countdownSeconds;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set first so that initViews can find its views.
		setContentView(R.layout.activity_activate_confirm);
		super.onCreate(savedInstanceState);
		state = 1;
		// nextStep must be present: onCreate and initViews call equals on it directly, so a
		// missing extra would throw there.
		nextStep = getIntent().getStringExtra("nextStep");
		activateCodeMsg = getIntent().getStringExtra("activateCodeMsg");
		activateCode = getIntent().getStringExtra("activateCodeStr");
		realName = getIntent().getStringExtra("activateNameStr");
		certiCode = getIntent().getStringExtra("activateIdStr");
		userTel = getIntent().getStringExtra("activateTelStr");
		areaCode = getIntent().getStringExtra("areaCode");
		Logger.error(ActivateConfirmActivity.class, "areaCode" + areaCode);
		initViews();

		// The Timer is always created, but the task is only scheduled in NEW mode, so onDestroy's
		// cancel works in both modes.
		countdownTimer = new Timer();
		countdownTask = new CountdownTask(this);
		
		if(nextStep.equals("NEW")){
			// First run is immediate, then every 1000 ms on the Timer's own background thread.
			countdownTimer.schedule(countdownTask, 0, 1000);
		}
	}

	private void initViews() {
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.activate_confirm_title_bar);
		titleBar.setTitleName("激活确认");
		titleBar.showBackButton();
		nextStepLayout = (LinearLayout) findViewById(R.id.next_step_layout);
		newUserLayout = (LinearLayout) findViewById(R.id.new_user_layout);
		passwordToggleIcon = (ImageView) findViewById(R.id.iv_next_step_password);
		registeredPasswordToggleIcon = (ImageView) findViewById(R.id.iv_new_user_password);
		codeField = (EditText) findViewById(R.id.et_next_step_code);
		registeredPasswordField = (EditText) findViewById(R.id.et_new_user_password);
		nameField = (EditText) findViewById(R.id.et_name);
		verifyCodeField = (EditText) findViewById(R.id.et_new_user_verify_code);
		// activateCodeMsg, taken from the earlier activation reply, is shown in the name field
		// only when it is non-empty.
		if (!TextUtils.isEmpty(activateCodeMsg)
				&& !TextUtils.isEmpty(activateCodeMsg)) {
			nameField.setText(activateCodeMsg);
		}
		// A value other than NEW or OLD leaves both layouts as the XML declares them.
		if (nextStep.equals("NEW")) {// 如果是新手。。
			newUserLayout.setVisibility(View.VISIBLE);
			nextStepLayout.setVisibility(View.GONE);
		} else if (nextStep.equals("OLD")) {
			nextStepLayout.setVisibility(View.VISIBLE);
			newUserLayout.setVisibility(View.GONE);
		}
		sendVerifyCodeView = (TextView) findViewById(R.id.tv_new_user_verify_code);
		// Taps on the send-code view go to SubmitCodeClickListener, which receives this activity.
		sendVerifyCodeView.setOnClickListener(new SubmitCodeClickListener(this));
	}

	/**
	 * Shows a progress dialog and sends numberStr as the user name in request "0096". The reply
	 * goes to responseHandler, not to this activity's onServerMessage.
	 */
	final void requestVerifyCode(final String numberStr, String compnent) {
		ProgressDialogHelper.showProgress(this, null);
		UserRegRequestVO1 reqVO = new UserRegRequestVO1();
		reqVO.setUserName(numberStr);
		NetApi.sendRequest(this, responseHandler, "0096", reqVO);
	}

	/**
	 * Field initializers run at construction, so the handler exists before any call to
	 * requestVerifyCode.
	 */
	Handler responseHandler = new ActivateConfirmHandler2(this);

	/*
	 * 完成点击事件
	 */
	public void clickOK(View v) {
		Logger.info(this, "nextStep: " + nextStep);

		// Each failing check turns its field's text and hint opaque red (ARGB 0xFFFE0000) and
		// clears isOK, so every bad field is marked at once instead of stopping at the first.
		boolean isOK = true;
		String bindCode = codeField.getText().toString().trim();
		String password = registeredPasswordField.getText().toString().trim();

		// In NEW mode codeField holds the new password and needs at least 6 characters after
		// trimming: "12345" fails, "123456" passes.
		if (nextStep.equals("NEW") && bindCode.length() < 6) {
			codeField.setTextColor(0xFFFE0000);
			codeField.setHintTextColor(0xFFFE0000);
			isOK = false;
			Logger.error(this, "0");
		}

		// Any mode other than NEW checks the registered password with the same 6-character
		// minimum.
		if (!nextStep.equals("NEW") && password.length() < 6) {
			registeredPasswordField.setTextColor(0xFFFE0000);
			registeredPasswordField.setHintTextColor(0xFFFE0000);
			isOK = false;
			Logger.error(this, "1");
		}

		// The verification code is required only in NEW mode and is not trimmed, so a lone space
		// counts as filled.
		if (nextStep.equals("NEW")) {
			if (verifyCodeField.getText() == null
					|| TextUtils.isEmpty(verifyCodeField.getText().toString())) {
				verifyCodeField.setTextColor(0xFFFE0000);
				verifyCodeField.setHintTextColor(0xFFFE0000);
				isOK = false;
				Logger.error(this, "2");
			}
		}

		if (isOK) {
			ActiveHandselPolicyRequestVO requestVO = new ActiveHandselPolicyRequestVO();
			requestVO.setActiveCode(activateCode);
			requestVO.setRealName(realName);
			requestVO.setCertiCode(certiCode);
			requestVO.setUserName(userTel);
			requestVO.setAreaCode(areaCode);
			requestVO.setIsCheckByUserToken(true);
			// The verification code is sent in both modes; in OLD mode it is whatever the field
			// holds, possibly empty.
			requestVO.setVerifyCode(verifyCodeField.getText().toString());
			if (nextStep.equals("NEW")) {
				requestVO.setNewPassword(bindCode);
			} else if (nextStep.equals("OLD")) {
				requestVO.setPassword(password);
			}
			// A non-empty registered password is always set on the request, so it is also sent in
			// NEW mode when that field was filled.
			if (null != password && !password.equals("")) {
				requestVO.setPassword(password);
			}
			LoadingDialog.showCustomLayout(this, "正在提交,请稍候...");
			// The reply goes to activateHandler, which dismisses the LoadingDialog shown just
			// above.
			NetApi.sendRequest(this, activateHandler, "0053", requestVO);
		} else {
			ToastUtil.showLong(this, "请您正确填写红色字体标记的内容");
		}
	}

	/**
	 * The activity is passed both as the target activity and as the handler's Context.
	 */
	private ServerMessageHandler activateHandler = new ActivateConfirmHandler(
			this, this);

	/**
	 * Replies are routed to the two handler fields, so nothing arrives here.
	 */
	@Override
	public void onServerMessage(Message msg) {

	}

	@Override
	protected void onDestroy() {
		// Stops the repeating task so it does not keep firing after the activity is destroyed.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * Flips codeField between visible and masked input. After changing the input type, the caret
	 * is moved back to the end of the text so typing continues after it, and the icon shows the
	 * new state.
	 */
	public void clickPasswordImage(View v) {
		passwordVisible = !passwordVisible;
		if (passwordVisible) {
			codeField.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			// 设置到最后一个字符
			Editable etable = codeField.getText();
			Selection.setSelection(etable, etable.length());
			passwordToggleIcon.setImageResource(R.drawable.ic_password_visible);
		} else {
			codeField.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			Editable etable = codeField.getText();
			Selection.setSelection(etable, etable.length());
			passwordToggleIcon.setImageResource(R.drawable.ic_password_invisible);
		}
	}

	/**
	 * Same toggle for registeredPasswordField, with its own flag and icon.
	 */
	public void clickRegiestedPasswordImage(View v) {
		registeredPasswordVisible = !registeredPasswordVisible;
		if (registeredPasswordVisible) {
			registeredPasswordField.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			// 设置到最后一个字符
			Editable etable = registeredPasswordField.getText();
			Selection.setSelection(etable, etable.length());
			registeredPasswordToggleIcon
					.setImageResource(R.drawable.ic_password_visible);
		} else {
			registeredPasswordField.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			Editable etable = registeredPasswordField.getText();
			Selection.setSelection(etable, etable.length());
			registeredPasswordToggleIcon
					.setImageResource(R.drawable.ic_password_invisible);
		}
	}
}
