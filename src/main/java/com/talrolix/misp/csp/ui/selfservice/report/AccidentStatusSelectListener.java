/*
 * Writes the chosen accident result into statusText: the label goes in as text and the matching
 * SelectItemVO key as the tag, looked up by index in the list given at construction.
 */
package com.talrolix.misp.csp.ui.selfservice.report;

import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectItemListener;

import java.util.List;

/**
 * 选择出险结果
 */
class AccidentStatusSelectListener implements SelectItemListener {

    final AccidentInfoActivity activity;
    
    /**
     * Must be the same list, in the same order, that the select dialog shows, because which is
     * used as an index into it.
     */
    private final List items;
    
    AccidentStatusSelectListener(final AccidentInfoActivity activity, final List items){
    	this.activity = activity;
    	this.items = items;
    }

	@Override
	public void onItemSelected(int which, String text) {
		activity.statusText.setText(text);
		// Each element is cast to SelectItemVO, so the list may only hold that type.
		activity.statusText.setTag(((SelectItemVO)items.get(which)).getKey());
	}
}
