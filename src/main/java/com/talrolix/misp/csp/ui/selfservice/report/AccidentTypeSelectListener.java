/*
 * Fills natureText from the accident-type dropdown. It shows the chosen label and tags the view
 * with the key of the SelectItemVO at the same position in the items list.
 */
package com.talrolix.misp.csp.ui.selfservice.report;

import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectItemListener;

import java.util.List;

/**
 * 
 * 功能描述： 选择出险类型下拉列表的Listener
 * 
 */
class AccidentTypeSelectListener implements SelectItemListener {

    final AccidentInfoActivity activity;
    
    /**
     * The select dialog's positions must line up with this list, because onItemSelected indexes it
     * directly with which.
     */
    private final List items;
    
    AccidentTypeSelectListener(final AccidentInfoActivity activity, final List items){
    	this.activity = activity;
    	this.items = items;
    }

	@Override
	public void onItemSelected(int which, String text) {
		activity.natureText.setText(text);
		// The key stored in the tag, not the visible label, is the value kept for the chosen type.
		activity.natureText.setTag(((SelectItemVO)items.get(which)).getKey());
	}
}
