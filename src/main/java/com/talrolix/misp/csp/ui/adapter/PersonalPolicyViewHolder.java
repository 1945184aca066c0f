/*
 * Caches the product-name view, check box and policy-code view of one selectable policy row; the
 * fields are public.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

public class PersonalPolicyViewHolder {
	final PersonalPolicyAdapter adapter;
	public PersonalPolicyViewHolder (PersonalPolicyAdapter adapter) {
		this.adapter = adapter;
	}
public TextView productNameView;
public CheckBox selectCheckBox;
public TextView policyCodeView;
}
