/*
 * Shows a date parameter picked from the select-package DateSelectDialog. The picked date is kept
 * in param, in the value view's tag and in the shared static
 * InsuranceDetailsActivity.insureTagTwo. ValidateDateClickListener opens the dialog, and
 * ValidateDateSetListener feeds the result back through setValue. getValue and hasValue read only
 * the tag.
 */
package com.talrolix.misp.csp.ui.insure.fields;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.ParamVO;
import com.talrolix.misp.csp.ui.insure.InsuranceDetailsActivity;
import com.talrolix.misp.csp.ui.insure.fields.select.DateSelectDialog;

public class ValidateDateParamView extends BaseParamView {
    private static final String TAG = ValidateDateParamView.class.getSimpleName();
    TextView valueView;
    DateSelectDialog datePicker;

    public ValidateDateParamView(Context context, int groupId, ParamVO param) {
        super(context, groupId, param);
    }

    @Override
    public void setValue(String paramValueDesc, Object paramValue) {
        // paramValue must be non-null; param and tag both get its string form.
        param.setParamValue(paramValue.toString());
        valueView.setText(paramValueDesc);
        valueView.setTag(paramValue.toString());
    }

    @Override
    public View getValueView() {
        return valueView;
    }

    @Override
    public View createView() {
        RelativeLayout rl = buildLabelLayout();

        valueView = new TextView(context);
        valueView.setTextSize(textSize);
        valueView.setHintTextColor(currentTextColor);//设置颜色
        valueView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        valueView.setTextColor(currentTextColor);
        valueView.setPadding(0, 0, 20, 0);

        RelativeLayout.LayoutParams valueLp
                = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        valueLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        valueLp.addRule(RelativeLayout.RIGHT_OF, param.hashCode());
        valueLp.setMargins(0, 0, valueMargin, 0);
        rl.addView(valueView, valueLp);

        // With no description the placeholder becomes a hint, which leaves getDisplayText empty.
        if (param.getParamValueDesc() != null && !"".equals(param.getParamValueDesc())) {
            valueView.setText(param.getParamValueDesc());
        } else {
            valueView.setHint("请选择");
        }

        // A non-empty initial value is also copied into the static insureTagTwo, so building this
        // view overwrites whatever an earlier row left there.
        if (param.getParamValue() != null && !"".equals(param.getParamValue())) {
            valueView.setTag(param.getParamValue());
            InsuranceDetailsActivity.insureTagTwo = param.getParamValue();
        }

        // Its listener updates tag and param on every pick, and updates insureTagTwo only for a
        // param named "validateDate".
        datePicker = new DateSelectDialog(context,
                R.style.dateDialogTheme, new ValidateDateSetListener(this));

        // 为输出项添加点击监听器
        valueView.setOnClickListener(new ValidateDateClickListener(this));
        // Kept after setOnClickListener, which would mark the view clickable again.
        if ("Y".equals(param.getIsReadonly())) {
            disableInteraction();
        }

        return rl;
    }

    @Override
    public String getValue() {
        return valueView.getTag() == null ? null : valueView.getTag().toString();
    }

    @Override
    public String getDisplayText() {
        return valueView.getText().toString();
    }

    @Override
    public boolean hasValue() {
        boolean flag;
        if (getValue() != null) {
            // Logs the value at error level; the answer depends only on the tag.
            Log.e(TAG, getValue());
            flag = true;
        } else {
            Log.e(TAG, "false");
            flag = false;
        }
        return flag;
    }

    @Override
    public void showError() {
        Log.e(TAG, "showWrong");
        valueView.setTextColor(errorColor);
        // Only text and colour change; the tag, and so getValue, keeps any previous date.
        valueView.setText("请选择");
    }

    @Override
    public boolean isVisibleOnScreen() {
        return valueView.isShown();
    }

    protected void disableInteraction() {
        valueView.setClickable(false);
        valueView.setFocusable(false);
    }
}
