/*
 * When the certiCompose input of an EditWidget loses focus, checks that its text is exactly 18
 * characters and passes TextUtils2.isValidIdCard. If it fails, a centred long toast appears and
 * showError colours the field. Focus gains and other parameter names are ignored.
 */
package com.talrolix.misp.csp.ui.insure.fields;

import android.view.View;

import com.talrolix.android.util.TextUtils2;
import com.talrolix.android.util2.ToastUtil;

class IdCardFocusListener implements View.OnFocusChangeListener {
    final EditWidget owner;

    IdCardFocusListener(EditWidget owner) {
        this.owner = owner;
    }

    // 焦点改变监听器
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus
                && "certiCompose".equals(owner.param.getParamName())) {// "请输入身份证号"
            if (owner.inputView.getText().toString().length() != 18
                    || !TextUtils2.isValidIdCard(owner.inputView.getText()
                            .toString())) {
                ToastUtil.showLongCentered(owner.context,
                        "您的身份证号输入有误,请先正确填写身份证号");
                owner.showError();
            }
        }
    }
}
