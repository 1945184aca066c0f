/*
 * Shows an address parameter as a label row with a right-aligned value TextView that opens address
 * selection when tapped. The chosen code is kept in the view's tag and the description in its
 * text, and getValue and hasValue read only the tag. Values arrive later through setValue, which
 * ParamViewFactory.setAddressValue calls with the groupId that AddressClickListener sent.
 */
package com.talrolix.misp.csp.ui.insure.fields;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.misp.csp.product.vo.ParamVO;

public class AddressParamView extends BaseParamView {

    TextView valueView;

    public AddressParamView(Context context, int groupId, ParamVO param) {
        super(context, groupId, param);
    }

    @Override
    public void setValue(String paramValueDesc, Object paramValue) {
        // Unlike the date views, this leaves param untouched, so the code is stored only as the
        // view's tag.
        valueView.setText(paramValueDesc);
        valueView.setTag(paramValue);
    }

    @Override
    public View getValueView() {
        return valueView;
    }

    @Override
    public View createView() {

        RelativeLayout layout = buildLabelLayout();

        //输出框：
        valueView = new TextView(context);
        valueView.setTextSize(textSize);
        valueView.setPadding(0, 0, 20, 0);
        valueView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        valueView.setTextColor(currentTextColor);//设置颜色

        RelativeLayout.LayoutParams valueLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        valueLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        // Places the value right of the label, whose id buildLabelLayout set to param.hashCode().
        valueLp.addRule(RelativeLayout.RIGHT_OF, param.hashCode());
        valueLp.setMargins(0, 0, valueMargin, 0);
        layout.addView(valueView, valueLp);

        // Only a parameter named "address" gets initial text, a tag and a tap handler; any other
        // name leaves the value empty and untappable.
        if ("address".equals(param.getParamName())) {
            if (param.getParamValueDesc() != null && !"".equals(param.getParamValueDesc())) {
                valueView.setText(param.getParamValueDesc());
            } else {
                valueView.setText("请选择");
            }

            if (param.getParamValue() != null) {
                valueView.setTag(param.getParamValue());
            }

            valueView.setOnClickListener(new AddressClickListener(this));
        }

        // This must run after setOnClickListener, which makes the view clickable again; disabling
        // first would be undone.
        if ("Y".equals(param.getIsReadonly())) {
            disableInteraction();
        }

        return layout;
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
        return getValue() != null;
    }

    @Override
    public void showError() {
        valueView.setTextColor(errorColor);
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
