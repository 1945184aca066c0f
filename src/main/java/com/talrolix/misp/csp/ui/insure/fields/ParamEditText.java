/*
 * An EditText that reports itself as not editable by default and keeps a reference to the
 * ParamFieldView that created it.
 */
package com.talrolix.misp.csp.ui.insure.fields;

import android.content.Context;
import android.widget.EditText;

class ParamEditText extends EditText {

	final ParamFieldView owner;

	public ParamEditText(ParamFieldView paramFieldView, Context context) {
		super(context);
		owner = paramFieldView;
	}

	@Override
	protected boolean getDefaultEditable() {
		return false;
	}

}
