/*
 * Login screen that accepts an 11-character username and a password of at least 6 characters, then
 * sends request "0008" with the client type, the app version code and the push device key. The
 * reply goes to LoginResponseHandler, not to onServerMessage, which is empty. When opened with a
 * "jump_from" extra naming one of four screens, it fills in the credentials saved in UserSettings
 * and logs in at once. The title bar's right text opens registration.
 */
package com.talrolix.misp.csp.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.net.push.XmppSDK;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.utils.AndroidUtils;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.user.vo.UserLoginRequestVO;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;

/**
 * 登录
 */

public class LoginActivity extends AbsActivity implements View.OnClickListener {

    CheckBox rememberPasswordBox;
    EditText passwordInput;
    EditText usernameInput;
    private boolean formValid;
    private String jumpFrom;

    /**
     * Login replies are delivered here, which is why onServerMessage does nothing.
     */
    private Handler handler = new LoginResponseHandler(LoginActivity.this, this);

    void login() {

        ProgressDialogHelper.showProgress(this, "正在登录,请稍候..");
        UserLoginRequestVO loginRequest = new UserLoginRequestVO();
        loginRequest.setClientType("01");
        loginRequest.setUserName(usernameInput.getText().toString());
        loginRequest.setPassword(passwordInput.getText().toString());
        // The version code is sent as a decimal string.
        loginRequest.setVersion(AndroidUtils.getVersionCode(this, getPackageName()) + "");

        loginRequest.setDeviceKey(XmppSDK.getRegDeviceKey(LoginActivity.this));
        NetApi.sendRequest(this, handler, "0008", loginRequest);

    }

    void initView() {
        CommonTitleBar title = (CommonTitleBar) findViewById(R.id.login_title);
        title.setTitleName("登录");
        title.setRightText("注册");
        title.showBackButton();
        title.setRightTextClickListener(this);
        usernameInput = (EditText) findViewById(R.id.username_et);
        usernameInput.setOnTouchListener(new LoginUsernameTouchListener(this));
        passwordInput = (EditText) findViewById(R.id.password_et);
        passwordInput.setOnTouchListener(new LoginPasswordTouchListener(this));
        rememberPasswordBox = (CheckBox) findViewById(R.id.remember_password_cb);
    }

    public void clickFind(View v) {
        startActivity(new Intent(this, RetrievePassWordActivity.class));
        // This screen is finished so that Back does not return to it.
        finish();
    }

    /**
     * Both checks always run, so both fields can be marked in one pass before the single toast.
     */
    public void clickLogin(View v) {
        formValid = true;
        if (usernameInput.getText().toString().length() != 11) {
            usernameInput.setTextColor(0xfffe0000);
            usernameInput.setHintTextColor(0xfffe0000);
            formValid = false;
        }
        if (passwordInput.getText().toString().length() < 6) {
            passwordInput.setTextColor(0xfffe0000);
            passwordInput.setHintTextColor(0xfffe0000);
            formValid = false;
        }

        if (formValid) {
            login();
        } else {
            ToastUtil.showLong(LoginActivity.this, "请您正确填写红色字体标记的内容");
        }


    }

    @Override
    public void onClick(View v) {
        // Only the title bar's right text is handled.
        switch (v.getId()) {
            case R.id.right_text:
                startActivity(new Intent(this, RegistUserActivity.class));
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        // Views are set up before jump_from is read, because auto-login fills the inputs.
        initView();
        jumpFrom = getIntent().getStringExtra("jump_from");

        // Any other value, or no extra at all, leaves the form empty for manual entry.
        if ("RegistUserActivity".equals(jumpFrom) || "SetNewPasword".equals(jumpFrom) || "ChangePhoneNumberActivity".equals(jumpFrom) || "ModifyPassWordActivity".equals(jumpFrom)) {
            usernameInput.setText(UserSettings.getUserName(this));
            passwordInput.setText(UserSettings.getPassword(this));
            login();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onServerMessage(Message msg) {


    }

}
