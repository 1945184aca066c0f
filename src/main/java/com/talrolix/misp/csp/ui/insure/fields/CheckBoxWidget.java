/*
 * Renders a boolean parameter as a right-aligned checkbox in the label row built by
 * buildLabelLayout. createView must run first, because it creates the checkbox that every other
 * method reads. The checkbox tag holds "Y" or "N". It is seeded from the parameter's value, then
 * kept current by CheckBoxChangeListener, and getValue returns it. setValue and showError do
 * nothing, and hasValue always returns true, so a checkbox never fails validation.
 */
package com.talrolix.misp.csp.ui.insure.fields;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.talrolix.misp.csp.product.vo.ParamVO;
import com.talrolix.misp.csp.R;

public class CheckBoxWidget extends BaseParamView {

    CheckBox checkBox;
    
    public CheckBoxWidget(Context context, int groupId, ParamVO paramVO) {
        super(context, groupId, paramVO);
    }

    @Override
    public void setValue(String text, Object obj) {
        
    }

    @Override
    public View getValueView() {
        return checkBox;
    }

    @Override
    public View createView() {
        RelativeLayout ly = buildLabelLayout();
        
        checkBox = new CheckBox(context);
        checkBox.setText("");
        checkBox.setButtonDrawable(R.drawable.param_checkbox_selector);
        checkBox.setGravity(Gravity.CENTER);
        checkBox.setPadding(10, 0, 20, 0);

        RelativeLayout.LayoutParams relp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        relp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        relp.setMargins(0,0,valueMargin,0);
        
        ly.addView(checkBox, relp);
        
        // Any value other than exactly "Y", including null, starts unchecked with tag "N".
        if ("Y".equals(param.getParamValue())) {
            checkBox.setChecked(true);
            checkBox.setTag("Y");
        } else {
            checkBox.setChecked(false);
            checkBox.setTag("N");
        }

        // The listener is attached after the initial setChecked call. Seeding the state therefore
        // does not fire it, and so does not trigger the group 3 phone-required update.
        checkBox.setOnCheckedChangeListener(new CheckBoxChangeListener(this));
        
        if ("Y".equals(param.getIsReadonly())) {
            makeReadOnly();
        }
        
        return ly;
    }
    
    @Override
    public String getValue() {
        return (checkBox.getTag() != null ? checkBox.getTag().toString () : null);
    }
    
    @Override
    public String getDisplayText() {
        // The checkbox text is set to an empty string above, so this normally returns an empty
        // string.
        return checkBox.getText().toString();
    }
    
    @Override
    public boolean hasValue() {
        return true;
    }
    @Override
    public void showError() {
    }
    
    @Override
    public boolean isVisibleOnScreen() {
        return checkBox.isShown();
    }

    /**
     * Only clicks and focus are turned off; the checked state and tag stay as they were.
     */
    protected void makeReadOnly() {
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
    }
    
}
