/*
 * Forgot-password screen. clickNext checks the phone number and sends a FindUserPasswordRequestVO
 * through NetApi as request 0098, and onServerMessage handles the reply. On a 200 code it opens
 * ModifyPassWordActivity with the number under PhoneNumber and closes itself; any other code is
 * shown as a toast. RetrievePassWordTouchListener clears the error colour when the field is
 * touched.
 */
package com.talrolix.misp.csp.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.user.vo.FindUserPasswordRequestVO;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.response.MapResponseVO;

public class RetrievePassWordActivity extends AbsActivity {
    EditText phoneInput;
    /**
     * Reset to true at the start of every clickNext, so it only reflects the latest tap.
     */
    private boolean valid;

    void initViews() {
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.ctb_retrieve_password);
        titleBar.setTitleName("找回密码");
        titleBar.showBackButton();
        phoneInput = (EditText) findViewById(R.id.phone_input);
        phoneInput.setOnTouchListener(new RetrievePassWordTouchListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and phoneInput bound before super.onCreate runs, so the field exists
        // by the time the base class's onCreate executes.
        setContentView(R.layout.activity_retrieve_password);
        initViews();
        super.onCreate(savedInstanceState);
    }

    /**
     * Only the length is checked: exactly 11 characters are needed, so a 12-digit entry is
     * coloured red and only the toast is shown.
     */
    public void clickNext(View v) {
        valid = true;
        if (phoneInput.getText().toString().length() != 11) {
            phoneInput.setTextColor(0xfffe0000);
            phoneInput.setHintTextColor(0xfffe0000);
            valid = false;
        }

        if (valid) {
            // The loading dialog stays up until onServerMessage dismisses it.
            LoadingDialog.showCustomLayout(this, "发送请求,请稍候...");
            FindUserPasswordRequestVO entity = new FindUserPasswordRequestVO();
            entity.setTelephone(phoneInput.getText().toString());
            NetApi.sendRequest(this, requestHandler, "0098", entity);
        }else{
            ToastUtil.showLong(this,"请您正确填写红色字体标记的内容");
        }
    }

    @Override
    public void onServerMessage(Message msg) {
        LoadingDialog.dismiss();
        if (msg.obj != null) {
            // A non-null obj is cast to MapResponseVO; a null obj only dismisses the dialog.
            MapResponseVO res = (MapResponseVO) msg.obj;
            if ("200".equals(res.getCode())) {
                Intent intent = new Intent(RetrievePassWordActivity.this, ModifyPassWordActivity.class);
                intent.putExtra("PhoneNumber", phoneInput.getText().toString());
                startActivity(intent);
                finish();
            }else{
                ToastUtil.showLong(this,res.getShowMessage());
            }
        }
    }
}
