/*
 * Runs on each text change in a certiCompose EditWidget. Once the text is at least 18 characters
 * and TextUtils2.isValidIdCard accepts it, it is passed to ParamViewFactory.applyIdNumber for the
 * owner's group, and the returned value becomes the widget's tag through setValue. Text that is
 * shorter or invalid leaves the previous tag in place.
 */
package com.talrolix.misp.csp.ui.insure.fields;

import android.text.Editable;
import android.text.TextWatcher;

import com.talrolix.android.util.TextUtils2;
import com.talrolix.misp.csp.ui.insure.support.ParamViewFactory;

class IdCardTextWatcher implements TextWatcher {
    final EditWidget owner;

    IdCardTextWatcher(EditWidget owner) {
        this.owner = owner;
    }

    // 输入框文本 监听器
    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check runs on every keystroke, so applyIdNumber is called again after each further
        // edit that still validates.
        if ("certiCompose".equals(owner.param.getParamName())) {
            if (owner.inputView.getText().toString().length() >= 18
                    && TextUtils2.isValidIdCard(owner.inputView.getText()
                            .toString())) {
                String value = ParamViewFactory.applyIdNumber(owner.groupId,
                        owner.inputView.getText().toString());

                owner.setValue(owner.inputView.getText().toString(), value);

            }
        }
    }
}
