/*
 * Form for changing the account phone number. clickOKButton checks the password, an 11-character
 * new number, the verification code, and that the new number differs from the stored user name. It
 * recolours each failing field, and when all checks pass it shows a loading dialog and sends
 * encrypted request 0095. onServerMessage closes the dialog. On code 200 it saves the new number
 * and password, turns off auto login and opens LoginActivity. Package-visible fields are shared
 * with the touch, click, timer and handler helper classes created in initViews and onCreate.
 */
package com.talrolix.misp.csp.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.user.vo.ChangeUserNameRequestVO1;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.response.MapResponseVO;

import java.util.Timer;
import java.util.TimerTask;

public class ChangePhoneNumberActivity extends AbsActivity {

	static String			TAG	= ChangePhoneNumberActivity.class.getSimpleName();
	private RelativeLayout		overlayLayout;
	private EditText			oldPhoneField;

	EditText					passwordField;				// 密码
	EditText					newPhoneField;				// 新的手机号码
	EditText					verifyCodeField;				// 验证码
	TextView					sendCodeView;

	boolean					formValid;					// 用户输入的信息是否全部正确
	Timer						countdownTimer;
	TimerTask					countdownTask;
	int						countdownSeconds	= 180;
	int						elapsedSeconds		= 0;
	boolean					sending				= false;

	Handler					responseHandler		= new CountdownHandler(this);

	/**
	 * Sends request 0094 through responseHandler, not the requestHandler used by clickOKButton.
	 * The first argument fills the new-user-name slot and the stored user name fills the old one.
	 */
	final void sendChangeRequest(String oldPhone, String pwd) {
		LoadingDialog.showCustomLayout(this, null);
		ChangeUserNameRequestVO1 pVO1 = new ChangeUserNameRequestVO1();
		pVO1.setNewUserName(oldPhone);
		pVO1.setRealPassword(pwd);
		pVO1.setOldUserName(UserSettings.getUserName(this));
		NetApi.sendEncryptedRequest(this, responseHandler, "0094", pVO1);
	}

	public void clickMiss(View v) {
		overlayLayout.setVisibility(View.GONE);
	}

	private void initViews() {
		overlayLayout = (RelativeLayout) findViewById(R.id.share_to_overlay);
		CommonTitleBar titleView = (CommonTitleBar) findViewById(R.id.title);
		titleView.setTitleName("变更手机号");
		titleView.showBackButton();
		oldPhoneField = (EditText) findViewById(R.id.original_phone_number);
		oldPhoneField.setText(UserSettings.getUserName(this));
		passwordField = (EditText) findViewById(R.id.change_phone_pwd);
		passwordField.setOnTouchListener(new ChangePhoneCodeTouchListener(this));
		verifyCodeField = (EditText) findViewById(R.id.change_phone_verify_code);
		verifyCodeField.setOnTouchListener(new ChangePhoneOriginalNumberTouchListener(this));
		newPhoneField = (EditText) findViewById(R.id.change_phone_number);
		newPhoneField.setOnTouchListener(new ChangePhoneNumberTouchListener(this));
		sendCodeView = (TextView) findViewById(R.id.change_phone_send_code_text);
		sendCodeView.setOnClickListener(new ChangePhoneSubmitClickListener(this));
	}

	// 点击保存按钮调用
	public void clickOKButton(View v) {
		// Checks do not return early, so every invalid field is recoloured in one pass. formValid
		// starts true and any failed check clears it.
		formValid = true;

		if (TextUtils.isEmpty(passwordField.getText().toString())) {// 密码不能为空
			passwordField.setTextColor(-131072);
			passwordField.setHintTextColor(-131072);
			formValid = false;
		}

		// 新的手机号码
		if (newPhoneField.getText().toString().length() != 11) {// 新的手机号码为11位。
			newPhoneField.setTextColor(-131072);
			newPhoneField.setHintTextColor(-131072);
			formValid = false;
		}

		// 验证码不能为空
		if (TextUtils.isEmpty(verifyCodeField.getText().toString())) {
			verifyCodeField.setHintTextColor(-131072);
			verifyCodeField.setTextColor(-131072);
			formValid = false;
		}
		// Entering the current number fails with its own toast, even when the other fields are
		// valid.
		if (UserSettings.getUserName(this).equals(newPhoneField.getText().toString())) {
			ToastUtil.showLong(this, "变更的手机号不能为原手机号");
			formValid = false;
		}
		if (formValid) {// 正确填写完所有信息
			LoadingDialog.showCustomLayout(this, null);
			ChangeUserNameRequestVO1 pVO = new ChangeUserNameRequestVO1();
			pVO.setNewUserName(newPhoneField.getText().toString());
			pVO.setRealPassword(passwordField.getText().toString());
			pVO.setOldUserName(UserSettings.getUserName(this));
			pVO.setVerifyCode(verifyCodeField.getText().toString());

			// Uses the inherited requestHandler rather than responseHandler.
			NetApi.sendEncryptedRequest(this, requestHandler, "0095", pVO);// 发送变更手机号后台接口

		} else {
			ToastUtil.showLong(this, "请您正确填写红色字体标记的内容");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_change_phone_number);
		initViews();
		countdownTimer = new Timer();
		countdownTask = new ChangePhoneCountdownTask(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer stops any countdown task still scheduled on it.
		countdownTimer.cancel();
		super.onDestroy();
	}

	@Override
	public void onServerMessage(Message msg) {
		// Dismissed first, so the dialog closes on every reply, including failures.
		LoadingDialog.dismiss();
		if (msg.obj != null) {
			// The cast expects every non-null reply object to be a MapResponseVO.
			MapResponseVO responseVO = (MapResponseVO) msg.obj;
			if ("200".equals(responseVO.getCode())) {
				ToastUtil.showLong(this,"手机号更改成功，仅能修改您的注册信息，如需修改保单联系电话，请到当地客服中心办理。谢谢！");

				// 保存新的手机号和密码
				UserSettings.saveUserInfo(this, newPhoneField.getText().toString(), passwordField.getText().toString(), null);
				// Auto login is switched off before LoginActivity opens, and the jump_from extra
				// names this screen as the sender.
				UserSettings.skipAutoLogin = true;
				UserSettings.setForceLogin(false);
				UserSettings.saveAutoLogin(this, false);
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra("jump_from", "ChangePhoneNumberActivity");
				startActivity(intent);
				finish();
			} else {
				ToastUtil.showLong(this, responseVO.getShowMessage());
			}
		}
	}
}
