/*
 * Builds a labelled row for one product parameter, with its value shown in a right-aligned
 * ParamEditText. The visible text is the readable description, while the edit text's tag holds the
 * hidden value that getValue returns. createView must run before any other method here, because it
 * creates the edit text the others use. A "coverage" parameter also copies its value into the
 * static InsuranceDetailsActivity.insureTag, and a read-only parameter stays unclickable and
 * unfocusable until enableEditing is called.
 */
package com.talrolix.misp.csp.ui.insure.fields;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.talrolix.misp.csp.product.vo.ParamVO;
import com.talrolix.misp.csp.ui.insure.InsuranceDetailsActivity;

public class ParamFieldView extends BaseParamView {

	private ParamEditText editText;

	public ParamFieldView(Context context, int textColor, ParamVO param) {
		super(context, textColor, param);
	}

	@Override
	public void setValue(String item, Object hiddenValue) {
		// Display text and hidden value are stored separately, and getValue reads only the tag, so
		// a caller must pass hiddenValue to change what is reported.
		editText.setText(item);
		editText.setTag(hiddenValue);
	}

	@Override
	public View getValueView() {
		return (View) editText;
	}

	@Override
	public View createView() {
		RelativeLayout itemLayout = this.buildLabelLayout();

		editText = new ParamEditText(this, context);
		editText.setTextSize(textSize);
		editText.setGravity(Gravity.RIGHT + Gravity.CENTER_VERTICAL); // 右对齐，上下居中
		editText.setText(param.getParamValueDesc());// 设置默认值
		editText.setPadding(0, 0, 20, 0);
		editText.setTextColor(currentTextColor);
		editText.setBackgroundResource(0);
		LayoutParams valueLayPamara = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		valueLayPamara.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		// The value is aligned to the parent's right edge and placed right of the sibling whose
		// view id is param.hashCode(), so it fills the space after that view.
		valueLayPamara.addRule(RelativeLayout.RIGHT_OF, param.hashCode());
		valueLayPamara.setMargins(0, 0, valueMargin, 0);
		itemLayout.addView(editText, valueLayPamara);
		if ("coverage".equals(param.getParamName())) {
			// Only coverage gets a tag at build time. For any other parameter the tag stays null
			// until setValue runs, so getValue returns null.
			editText.setTag(param.getParamValue());
			InsuranceDetailsActivity.insureTag = param.getParamValue();
		}
		if ("Y".equals(param.getIsReadonly())) {
			editText.setClickable(false);
			editText.setFocusable(false);
		}
		return itemLayout;
	}

	@Override
	public String getValue() {
		if (editText.getTag() != null) {
			return editText.getTag().toString();
		}
		return null;
	}

	@Override
	public String getDisplayText() {
		return editText.getText().toString();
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
		return editText.isShown();
	}

	protected void enableEditing() {
		editText.setClickable(true);
		editText.setFocusable(true);
	}
}
