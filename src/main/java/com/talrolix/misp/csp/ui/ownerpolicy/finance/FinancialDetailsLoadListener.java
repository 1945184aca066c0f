/*
 * Loads the next page of FinancialDetailsActivity when its paging list asks for more.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.finance;

import com.talrolix.android.ui.widget.PagingListView;

class FinancialDetailsLoadListener implements PagingListView.OnLoadListener{

    final FinancialDetailsActivity activity;
    
    FinancialDetailsLoadListener(FinancialDetailsActivity activity){
        this.activity=activity;
    }
    
    @Override
    public void onLoad() {
        // Requests the page after the controller's current one, for example page 3 after page 2,
        // but only while isCallLoadMore allows it.
        if(activity.pagingController.isCallLoadMore()){
            activity.requestPage(activity.pagingController.getPageNumber()+1);
        }
    }

}
