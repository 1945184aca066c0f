/*
 * Renders an ID-number text field: an EditText to the right of the label, filled with the
 * parameter's description. The typed text and the submitted value are kept apart. getValue reads
 * the view's tag, which is seeded from the parameter value and later replaced through setValue by
 * IdCardTextWatcher, while getDisplayText reads the typed text. IdCardFocusListener and
 * IdCardTextWatcher both attach to the input, and EditTouchListener restores the selected colour
 * after showError. hasValue accepts only an 18-character string that TextUtils2.isValidIdCard also
 * accepts.
 */
package com.talrolix.misp.csp.ui.insure.fields;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.talrolix.android.util.TextUtils2;
import com.talrolix.misp.csp.product.vo.ParamVO;

public class EditWidget extends BaseParamView {

    EditText inputView;

    public EditWidget(Context context, int groupId, ParamVO paramVO) {
        super(context, groupId, paramVO);
    }

    /**
     * Only the tag changes; the text argument is ignored, so the visible text stays as the user
     * typed it.
     */
    @Override
    public void setValue(String text, Object obj) {
        inputView.setTag(obj);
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
        inputView.setHintTextColor(currentTextColor);
        inputView.setTextColor(currentTextColor);

        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        inputView.setImeOptions(EditorInfo.IME_ACTION_DONE);// 设置输入法右下方按钮
        inputView.setSingleLine(true);// 只能单行输入
        
        inputView.setOnTouchListener(new EditTouchListener(this));
        RelativeLayout.LayoutParams relp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        // Positions the input to the right of a sibling whose view id equals the parameter's
        // hashCode. The rule only takes effect if the label layout holds a view with that id.
        relp.addRule(RelativeLayout.RIGHT_OF, this.param.hashCode());
        relp.setMargins(0,0,valueMargin,0);
        
        ly.addView(inputView, relp);

        if (param.getParamValueDesc() != null
                && !"".equals(param.getParamValueDesc())) {
            inputView.setText(param.getParamValueDesc());
        } else {
            inputView.setHint("请输入");
        }

        // 初始化一个编辑文本框中的值
        if (!TextUtils.isEmpty(param.getParamValue())) {
            // A null or empty value leaves the tag null, so getValue returns null until the
            // watcher sets a value.
            inputView.setTag(param.getParamValue());
        }

        inputView.setOnFocusChangeListener(new IdCardFocusListener(this));
        inputView.addTextChangedListener(new IdCardTextWatcher(this));
        
        if ("Y".equals(param.getIsReadonly())) {
            makeReadOnly();
        }
        
        return ly;
    }
    

    @Override
    public String getValue() {
        return inputView.getTag() != null ? inputView.getTag().toString()
                : null;
    }

    @Override
    public String getDisplayText() {
        return inputView.getText().toString();
    }

    @Override
    public boolean hasValue() {
        // Checks the typed text, not the tag. For example, a 17-character entry fails on length
        // before isValidIdCard runs.
        return (inputView.getText().toString().length() == 18 && TextUtils2
                .isValidIdCard(inputView.getText().toString()));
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

    /**
     * Only clicking and focus are turned off; the text and tag remain unchanged.
     */
    protected void makeReadOnly() {
        inputView.setClickable(false);
        inputView.setFocusable(false);
    }
}
