package com.talrolix.misp.csp.ui.selfservice.report;

import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectItemListener;

import java.util.List;

/**
 * 选择性别的Listener
 */
class PersonGenderSelectListener implements SelectItemListener {

    final AccidentPersonInfoActivity activity;
    
    private final List items;
    
    PersonGenderSelectListener(final AccidentPersonInfoActivity activity, final List items){
    	this.activity = activity;
    	this.items = items;
    }

	@Override
	public void onItemSelected(int which, String text) {
		// The tag holds the gender key and the text its label, the same shape CertiNoTextWatcher
		// writes.
		activity.genderText.setText(text);
		activity.genderText.setTag(((SelectItemVO)items.get(which)).getKey());
	}

}
