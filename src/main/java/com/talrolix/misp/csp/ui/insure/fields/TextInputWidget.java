/*
 * Renders a free-text parameter as a single-line EditText to the right of the label. The keyboard
 * type comes from the parameter's input type, and addressDetail gets its own hint, hint colour and
 * minimum length. No tag is kept: getValue and getDisplayText both return the trimmed typed text,
 * and setValue does nothing. hasValue validates according to the parameter name. For phoneNumber
 * in group 3, createView registers the widget with ParamViewFactory under its startKey and keyOf
 * keys.
 */
package com.talrolix.misp.csp.ui.insure.fields;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.talrolix.android.util.TextUtils2;
import com.talrolix.misp.csp.product.vo.ParamVO;
import com.talrolix.misp.csp.ui.insure.support.ParamViewFactory;

public class TextInputWidget extends BaseParamView {

    EditText inputView;

    public TextInputWidget(Context context, int groupId, ParamVO paramVO) {
        super(context, groupId, paramVO);
    }

    @Override
    public void setValue(String text, Object obj) {

    }

    @Override
    public View getValueView() {
        return inputView;
    }

    @Override
    public View createView() {
        RelativeLayout ly = buildLabelLayout();

        inputView = new EditText(context);
        inputView.setPadding(0, 0, 20, 0);
        inputView.setBackgroundColor(Color.TRANSPARENT);
        inputView.setTextSize(textSize);
        inputView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        if ("addressDetail".equals(param.getParamName())) {
            inputView.setTextColor(currentTextColor);
            inputView.setHintTextColor(0xffcbcbcb);
        } else {
            inputView.setHintTextColor(currentTextColor);
            inputView.setTextColor(currentTextColor);
        }
        inputView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        inputView.setSingleLine(true);
        // Any input type that matches none of the three branches keeps the EditText's default text
        // input.
        if ("02".contains(param.getInputType())) {
            inputView.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if ("03".contains(param.getInputType())) {
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if ("04".contains(param.getInputType())) {
            inputView.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL
                    | InputType.TYPE_CLASS_NUMBER);
        }

        inputView.setOnTouchListener(new TextInputTouchListener(this));

        RelativeLayout.LayoutParams relp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        relp.addRule(RelativeLayout.RIGHT_OF, this.param.hashCode());
        relp.setMargins(0, 0, valueMargin, 0);

        ly.addView(inputView, relp);

        if (param.getParamValueDesc() != null
                && !"".equals(param.getParamValueDesc())) {
            // An addressDetail description shorter than 6 characters is not shown, which leaves
            // the field empty with the hint set below.
            if (!"addressDetail".equals(param.getParamName())) {
                inputView.setText(param.getParamValueDesc());
            } else if (param.getParamValueDesc() != null
                    && param.getParamValueDesc().length() >= 6) {
                inputView.setText(param.getParamValueDesc());
            }
        } else {
            inputView.setHint("请输入");
        }

        // This runs after the branch above, so addressDetail always gets this hint whether or not
        // a description exists.
        if ("addressDetail".equals(param.getParamName())) {
            inputView.setHint("不少于6个字");
        }

        // Only phoneNumber in group 3 is registered, and the same widget goes under both keys.
        if (groupId == 3 && "phoneNumber".equals(param.getParamName())) {
            ParamViewFactory.registerParamView(ParamViewFactory.startKey(groupId, param.getParamName()), this);
            ParamViewFactory.registerParamView(ParamViewFactory.keyOf(groupId, param.getParamName()), this);
        }

        // Read-only only disables clicks and focus; getValue still returns the existing text.
        if ("Y".equals(param.getIsReadonly())) {
            makeReadOnly();
        }
        return ly;
    }


    @Override
    public String getValue() {
        return inputView.getText().toString().trim();
    }

    @Override
    public String getDisplayText() {
        return inputView.getText().toString().trim();
    }

    @Override
    public boolean hasValue() {
        // A phone number must be exactly 11 characters after trimming and pass isValidPhone; for
        // example, a 10-digit entry fails on length alone.
        if ("phoneNumber".equals(param.getParamName())) {
            return (getValue().toString().trim().length()==11&&TextUtils2.isValidPhone(getValue().toString().trim()));
        } else if ("email".equals(param.getParamName())) {
            return TextUtils2.isValidEmail(getValue().toString());

        } else if ("addressDetail".equals(param.getParamName())) {
            // getValue already trims, so the length is counted without surrounding spaces; for
            // example, "  abcde  " counts as 5 and fails.
            if(TextUtils.isEmpty(getValue().trim())||getValue().toString().length()<6){
            return false;
            }else{
            return true;
            }
        } else if (TextUtils.isEmpty(getValue().trim())) {
            // Any other parameter name fails only on blank text, and email is judged by
            // isValidEmail alone.
            return false;
        }
        return true;
    }

    @Override
    public void showError() {
        inputView.setTextColor(errorColor);
        inputView.setHintTextColor(errorColor);
    }

    @Override
    public boolean isVisibleOnScreen() {
        return inputView.isShown();
    }

    protected void makeReadOnly() {
        inputView.setClickable(false);
        inputView.setFocusable(false);
    }

}
