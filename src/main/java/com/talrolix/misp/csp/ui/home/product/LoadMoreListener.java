/*
 * Asks PolicyListActivity for the next page when the paging list asks to load and the paging
 * controller allows more; after page 2 is loaded, for example, it requests page 3.
 */
package com.talrolix.misp.csp.ui.home.product;

import com.talrolix.android.ui.widget.PagingListView;

class LoadMoreListener implements PagingListView.OnLoadListener {
    final PolicyListActivity activity;
    
    LoadMoreListener(PolicyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        if (activity.pagingController.isCallLoadMore()) {
            activity.requestProductList(activity.pagingController.getPageNumber() + 1,activity.productType);
        }
    }
}
