/*
 * Change-password screen for the logged-in user. clickOK checks both password fields and sends a
 * ChangeUserPasswordRequestVO with the stored user id as encrypted request 0012, and
 * onServerMessage handles the reply. On a 200 code it saves the new password through UserSettings,
 * opens LoginActivity with jump_from set to SetNewPasword and finishes; any other code is shown as
 * a toast. clickPasswordVisibility toggles whether the new password is shown, and the two touch
 * listeners clear the error colour when a field is touched.
 */
package com.talrolix.misp.csp.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.user.vo.ChangeUserPasswordRequestVO;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.response.MapResponseVO;

/**
 * 设置新的密码
 */
public class SetNewPasword extends AbsActivity {
    EditText oldPasswordInput;
    EditText newPasswordInput;
    private ImageView visibilityIcon;
    /**
     * Starts false to match a masked field; each tap on the visibility icon flips it.
     */
    private boolean passwordVisible = false;

    void initViews() {
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.ctb_set_new_password);
        titleBar.setTitleName("修改密码");
        titleBar.showBackButton();
        visibilityIcon = (ImageView) findViewById(R.id.new_password_visibility);
        oldPasswordInput = (EditText) findViewById(R.id.old_password_set);
        oldPasswordInput.setOnTouchListener(new SetNewPasswordOldTouchListener(this));
        newPasswordInput = (EditText) findViewById(R.id.new_password_set);
        newPasswordInput.setOnTouchListener(new SetNewPasswordNewTouchListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_new_pass);
        super.onCreate(savedInstanceState);
        initViews();
    }

    public void clickOK(View v) {
        // num is the all-valid flag. Both fields are checked even after one fails, so a single tap
        // can mark both.
        boolean num = true;

        // Each password needs at least 6 characters. For example, old "12345" with new "123456"
        // colours only the old field and shows the toast instead of sending.
        if (newPasswordInput.getText().toString().length() < 6) {
            num = false;
            newPasswordInput.setTextColor(0xfffe0000);
            newPasswordInput.setHintTextColor(0xfffe0000);
        }

        if (oldPasswordInput.getText().toString().length() < 6) {
            num =false;
            oldPasswordInput.setTextColor(0xfffe0000);
            oldPasswordInput.setHintTextColor(0xfffe0000);
        }
        if (num){
            // 发送请求修改密码
            ProgressDialogHelper.showProgress(this, "正在修改,请稍候...");
            ChangeUserPasswordRequestVO vo = new ChangeUserPasswordRequestVO();
            vo.setUserId(UserSettings.getUserId(this));
            vo.setOldPassword(oldPasswordInput.getText().toString());
            vo.setNewPassword(newPasswordInput.getText().toString());
            vo.setCheckByUserToken(true);
            NetApi.sendEncryptedRequest(this, requestHandler, "0012", vo);
        }else{
            ToastUtil.showLong(this,"请您正确填写红色字体标记的内容");
        }
    }

    public void clickPasswordVisibility(View v) {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            // The input type decides whether the text is masked. The password variation is OR-ed
            // with TYPE_CLASS_TEXT because a variation only applies within a class.
            newPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD|InputType.TYPE_CLASS_TEXT);
            Editable eEditable = newPasswordInput.getText();
            // After the type change the cursor is put at the end of the text, so typing continues
            // after the last character in both branches.
            Selection.setSelection(eEditable, eEditable.length());
            visibilityIcon.setImageResource(R.drawable.password_visible);
        } else {
            newPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
            Editable eEditable = newPasswordInput.getText();
            Selection.setSelection(eEditable, eEditable.length());
            visibilityIcon.setImageResource(R.drawable.password_unvisible);
        }
    }

    @Override
    public void onServerMessage(Message msg) {
        ProgressDialogHelper.dismissProgress();
        if (msg.obj != null) {
            MapResponseVO res = (MapResponseVO) msg.obj;
            if ("200".equals(res.getCode())) {
                ToastUtil.showLong(this, "密码修改成功");
                // The saved password is read from the input field, the same text that was sent in
                // the request.
                UserSettings.saveUserInfo(this, null, newPasswordInput.getText().toString(), null);
                Intent intent = new Intent(SetNewPasword.this, LoginActivity.class);
                intent.putExtra("jump_from", "SetNewPasword");
                startActivity(intent);
                finish();
            }else{
                ToastUtil.showLong(this,res.getShowMessage());
            }
        }
    }
}
