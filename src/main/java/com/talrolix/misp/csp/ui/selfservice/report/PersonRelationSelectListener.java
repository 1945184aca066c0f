package com.talrolix.misp.csp.ui.selfservice.report;

import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectItemListener;

import java.util.List;

/**
 * 
 * 功能描述：选择身份证件类型的Listener
 * 
 *
 */
class PersonRelationSelectListener implements SelectItemListener {

    final AccidentPersonInfoActivity activity;
    
    private final List items;
    
    PersonRelationSelectListener(final AccidentPersonInfoActivity activity, final List items){
    	this.activity = activity;
    	this.items = items;
    }

	@Override
	public void onItemSelected(int which, String text) {
		// Writes into the certificate type field; the tag holds the item key and the text its
		// label.
		activity.certiTypeText.setText(text);
		activity.certiTypeText.setTag(((SelectItemVO)items.get(which)).getKey());
	}
}
