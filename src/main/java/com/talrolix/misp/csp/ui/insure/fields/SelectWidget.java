/*
 * Renders a choice parameter as a TextView to the right of the label that opens a SelectListDialog
 * when tapped. The items list, the view and the dialog are shared with two listeners.
 * SelectClickListener refreshes the items for some parameters, and SelectWidgetItemListener maps a
 * chosen position back to an item key. setValue writes the choice into both the view and the
 * ParamVO, so the parameter follows the selection. For coverage, createView also copies the
 * starting value into InsuranceDetailsActivity.insureTag.
 */
package com.talrolix.misp.csp.ui.insure.fields;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.misp.csp.product.vo.ParamVO;
import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ui.insure.InsuranceDetailsActivity;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectListDialog;

import java.util.List;
import com.talrolix.misp.csp.R;

public class SelectWidget extends BaseParamView {

    List<SelectItemVO> items;

    TextView valueView;

    SelectListDialog popup;

    public SelectWidget(Context context, int groupId, ParamVO paramVO) {
        super(context, groupId, paramVO);
    }

    @Override
    public void setValue(String text, Object obj) {
            // obj must not be null, because its toString supplies the log text, the parameter
            // value and, through the tag, getValue.
            Log.e("DropWidget", text + " : " + obj.toString());
        param.setParamValue(obj.toString());
        param.setParamValueDesc(text);
        valueView.setText(text);
        valueView.setTag(obj);
    }

    @Override
    public View getValueView() {
        return valueView;
    }

    @Override
    public View createView() {
        // The dialog is built with this list, and SelectClickListener may later replace both.
        items = param.getItems();

        RelativeLayout ly = buildLabelLayout();

        valueView = new TextView(context);
        valueView.setTextSize(textSize);
        valueView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        valueView.setTextColor(currentTextColor);
        valueView.setPadding(0, 0, 20, 0);
        
        RelativeLayout.LayoutParams relp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        relp.addRule(RelativeLayout.RIGHT_OF, this.param.hashCode());
        relp.setMargins(0,0,valueMargin,0);
        
        ly.addView(valueView, relp);
        
        if (param.getParamValueDesc() != null
                && !"".equals(param.getParamValueDesc())) {
            valueView.setText(param.getParamValueDesc());
        } else {
            valueView.setText("请选择");
        }

        // A null value leaves the tag null, so hasValue stays false until a choice is made.
        if (param.getParamValue() != null) {
            valueView.setTag(param.getParamValue());
        }

        if ("coverage".equals(param.getParamName())) {
            // Copies the value into the static insureTag, which SelectWidgetItemListener also
            // updates on each coverage choice.
            valueView.setTag(param.getParamValue());
            InsuranceDetailsActivity.insureTag = param.getParamValue();
        }
        
        popup = new SelectListDialog(context, R.style.dateDialogTheme, items,
                new SelectWidgetItemListener(this));

        // makeReadOnly must run after this, because setting a click listener makes the view
        // clickable again.
        valueView.setOnClickListener(new SelectClickListener(this));
        
        if ("Y".equals(param.getIsReadonly())) {
            makeReadOnly();
        }

        return ly;
    }

    @Override
    public String getValue() {
        return (valueView.getTag() != null ? valueView.getTag().toString()
                : null);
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

    protected void makeReadOnly() {
        valueView.setClickable(false);
        valueView.setFocusable(false);
    }
    
}
