/*
 * Lets the user set a new password with an SMS verification code for the phone number passed in
 * the launching intent under "PhoneNumber". onCreate binds the views, shows that number in the
 * hint and starts a timer task that fires once per second. clickOk checks both fields on the
 * device, then sends request "0013" through NetApi with requestHandler. onServerMessage handles
 * the MapResponseVO reply: on code "200" it stores the new credentials, turns auto-login off and
 * opens LoginActivity. onDestroy cancels the timer.
 */
package com.talrolix.misp.csp.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.user.vo.FindUserPasswordRequestVO;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.response.MapResponseVO;

import java.util.Timer;
import java.util.TimerTask;

public class ModifyPassWordActivity extends AbsActivity {
	/* (non-Javadoc)
	 * @see com.talrolix.android.ui.AbsActivity#onServerMessage(android.os.Message)
	 */
	@Override
	public void onServerMessage(Message msg) {
		// Dismissed first, so the loading dialog opened in clickOk closes on every reply, even one
		// with a null payload.
		LoadingDialog.dismiss();
		if (null != msg.obj) {
			MapResponseVO response = (MapResponseVO) msg.obj;
			String code = response.getCode();
			// Only "200" counts as success. Any other code shows the server's message and keeps
			// the form as it is, so the user can correct it and submit again.
			if ("200".equals(code)) {
				ToastUtil.showLong(this, "新密码设置成功");
				// The password is read from the field when the reply arrives, not when the request
				// was sent, so the field must keep its value until then.
				UserSettings.saveUserInfo(this, phoneNumber, passwordInput.getText().toString(), null);
				// 修改密码时，不需要自动登录
				UserSettings.skipAutoLogin = true;
				// Force-login and the saved auto-login preference are cleared along with the
				// in-memory flag above.
				UserSettings.setForceLogin(false);
				UserSettings.saveAutoLogin(this, false);
				Intent intent = new Intent(this, LoginActivity.class);
				// The "jump_from" extra names this screen to LoginActivity. finish() then removes
				// this screen, so Back from login does not return here.
				intent.putExtra("jump_from", "ModifyPassWordActivity");
				startActivity(intent);
				finish();
			} else {
				ToastUtil.showLong(this, response.getShowMessage());
			}
		}
	}

	void initViews() {
		CommonTitleBar titlebar = (CommonTitleBar) this.findViewById(R.id.retrieve_title);
		titlebar.setTitleName("设置新密码");
		titlebar.showBackButton();

		hintView = (TextView) this.findViewById(R.id.hint);

		visibilityIcon = (ImageView) this.findViewById(R.id.retrieve_visibility_icon);

		verifyCodeInput = (EditText) this.findViewById(R.id.retrieve_verify_code);
		verifyCodeInput.setOnTouchListener(new ModifyPasswordFirstFieldTouchListener(this));
		passwordInput = (EditText) this.findViewById(R.id.retrieve_new_password);
		passwordInput.setOnTouchListener(new ModifyPasswordSecondFieldTouchListener(this));

		resendView = (TextView) this.findViewById(R.id.retrieve_send);
		resendView.setOnClickListener(new ModifyPasswordCodeClickListener(this));
	}

	/**
	 * Both checks always run, so every bad field is marked at once. A failing field gets opaque
	 * red (0xFFFE0000) text and hint. The code only has to be non-empty, while the password needs
	 * at least 6 characters: "12345" fails and "123456" passes.
	 */
	public void clickOk(View view) {
		boolean valid = true;
		if (TextUtils.isEmpty(verifyCodeInput.getText().toString())) {
			valid = false;
			verifyCodeInput.setTextColor(0xFFFE0000);
			verifyCodeInput.setHintTextColor(0xFFFE0000);
		}
		if (passwordInput.getText().toString().length() < 6) {
			valid = false;
			passwordInput.setTextColor(0xFFFE0000);
			passwordInput.setHintTextColor(0xFFFE0000);
		}
		if (valid) {
			// The dialog stays open until onServerMessage dismisses it.
			LoadingDialog.showCustomLayout(this, null);
			FindUserPasswordRequestVO request = new FindUserPasswordRequestVO();
			request.setTelephone(phoneNumber);
			request.setVerifyCode(verifyCodeInput.getText().toString());
			request.setPassword(passwordInput.getText().toString());
			NetApi.sendRequest(this, requestHandler, "0013", request);
		} else {
			ToastUtil.showLong(this, "请您正确填写红色字体标记的内容");
		}
	}

	/**
	 * Each click flips the flag and switches the input type and icon. The caret is then put back
	 * at the end of the text so typing continues after the last character.
	 */
	public void clickPasswordVisibility(View view) {
		passwordVisible = !passwordVisible;
		if (passwordVisible) {
			passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			Editable text = passwordInput.getText();
			Selection.setSelection(text, text.length());
			visibilityIcon.setImageResource(R.drawable.ic_password_visibel);
		} else {
			passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			Editable text = passwordInput.getText();
			Selection.setSelection(text, text.length());
			visibilityIcon.setImageResource(R.drawable.ic_password_invisibel);
		}
	}

	Handler handler = new ModifyPasswordHandler(this);
	private Timer countdownTimer;
	private TimerTask countdownTask;

	int retryState = 1;

	/**
	 * At the timer's one-second period, 180 seconds spans three minutes.
	 */
	int countdownSeconds = 180; // 倒计时秒数

	EditText verifyCodeInput;
	EditText passwordInput;
	private TextView hintView;
	TextView resendView;

	private ImageView visibilityIcon;
	private boolean passwordVisible = false;

	String phoneNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		this.setContentView(R.layout.modify_password);

		phoneNumber = this.getIntent().getStringExtra("PhoneNumber");

		initViews();

		hintView.setText("已给您的手机 " + phoneNumber + " 发送验证码信息");
		// A delay of 0 and a period of 1000 ms run the task at once and then every second on the
		// Timer's own background thread.
		countdownTimer = new Timer();
		countdownTask = new ModifyPasswordCountdownTask(this);
		countdownTimer.schedule(countdownTask, 0, 1000);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// cancel() stops further runs, so the task no longer fires after the activity is gone.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		super.onDestroy();
	}

}
