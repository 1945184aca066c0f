/*
 * Registers a user in two requests. requestVerifyCode sends the phone number and typed password as
 * "0096" through handler to get an SMS code. regUser sends the phone number, password, code and an
 * optional recommend code as "0097" through regCallback. Both open a LoadingDialog before sending.
 * initViews gives each button and input its own listener built with this activity, and the
 * non-private fields are open to those classes in the package. onCreate creates the Timer and
 * CountdownTask without scheduling them, and onDestroy cancels the Timer.
 */
package com.talrolix.misp.csp.ui.more;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.ServerMessageHandler;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.user.vo.UserRegRequestVO1;
import com.talrolix.misp.csp.widget.CommonTitleBar;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册用户
 */
public class RegistUserActivity extends AbsActivity {
	
	ServerMessageHandler regCallback = new RegistResponseCallback(this, this);

	EditText phoneInput;
	EditText passwordInput;
	EditText verifyCodeInput;
	TextView sendCodeView;
	private EditText recommendCodeInput;

	Timer countdownTimer;
	TimerTask countdownTask;
	private Button submitButton;

	boolean sending;
	
	private ImageView visibilityIcon; // 密码显示按钮
	
	private final int totalSeconds = 180; // 总倒计时秒数
	/**
	 * Starts at the full 180 seconds of totalSeconds.
	 */
	int remainingSeconds = totalSeconds;
	int retryState = 0;
	private boolean passwordVisible = false;
	boolean verifyCodeSent = false;

	private Handler handler = new RegistCodeHandler(this);
	
	/**
	 * 初第一次请求用户注册(需返回验证码)；
	 * 
	 * @param phoneNumber
	 */
	final void requestVerifyCode(String phoneNumber) {
		LoadingDialog.showCustomLayout(this, null);
		UserRegRequestVO1 reqVO = new UserRegRequestVO1();
		reqVO.setUserName(phoneNumber);
		reqVO.setPassword(passwordInput.getText().toString());
		NetApi.sendRequest(this, handler, "0096", reqVO);
	}

	/**
	 * 完成注册第2步!!
	 * 
	 * @param phoneNumber
	 * @param password
	 * @param verifyCode
	 */
	final void regUser(String phoneNumber, String password, String verifyCode) {
		LoadingDialog.showCustomLayout(this, "正在注册,请稍候...");
		UserRegRequestVO1 reqVO = new UserRegRequestVO1();
		reqVO.setUserName(phoneNumber);
		reqVO.setPassword(password);
		reqVO.setVerifyCode(verifyCode);
		// The recommend code is set only when the field is non-empty, so an empty field leaves it
		// unset.
		if(!TextUtils.isEmpty(this.recommendCodeInput.getText().toString())){
			reqVO.setRecommendCode(this.recommendCodeInput.getText().toString());
		}
		NetApi.sendRequest(this, regCallback, "0097", reqVO);
	}

	@Override
	public void onServerMessage(Message msg) {
	}

	void initViews() {
		
		this.recommendCodeInput =(EditText) this.findViewById(R.id.reg_recommend_code);
		
		final CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.reg_title);
		titleBar.setTitleName("注册");
		titleBar.showBackButton();
		
		this.visibilityIcon = (ImageView) this.findViewById(R.id.reg_visibility_icon);
		
		submitButton = (Button) this.findViewById(R.id.reg_submit);
		submitButton.setOnClickListener(new RegistClickListener(this));
		
		phoneInput = (EditText) this.findViewById(R.id.reg_input_phone);
		phoneInput.setOnTouchListener(new RegistPhoneTouchListener(this));
		passwordInput = (EditText) this.findViewById(R.id.reg_password);
		passwordInput.setOnTouchListener(new RegistPasswordTouchListener(this));
		verifyCodeInput = (EditText) this.findViewById(R.id.reg_message_code);
		verifyCodeInput.setOnTouchListener(new RegistConfirmTouchListener(this));
		
		sendCodeView = (TextView) this.findViewById(R.id.reg_send_message_code);
		sendCodeView.setOnClickListener(new RegistSendCodeClickListener(this));
		
	}
	
	/**
	 * 查看密码输入
	 * 
	 * @param view
	 */
	public void clickPasswordVisibility(View view) {
		// Same toggle as the password screen: it flips the input type and icon and puts the caret
		// back at the end of the text.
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		this.setContentView(R.layout.register_user);
		// The Timer is created here, before initViews, and onDestroy calls cancel on it without a
		// null check.
		countdownTimer = new Timer();
		countdownTask = new CountdownTask(this);
		initViews();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// Cancelling the Timer stops any task scheduled on it.
		countdownTimer.cancel();
		super.onDestroy();
	}
}
