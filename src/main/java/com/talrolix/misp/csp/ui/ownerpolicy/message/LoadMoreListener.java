/*
 * Load-more callback for the message list: while the paging controller reports more to load, it
 * asks the activity for the page after the current one; otherwise it tells the list to close its
 * load-more state.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.message;

import com.talrolix.android.ui.widget.PagingListView;

class LoadMoreListener implements PagingListView.OnLoadListener
{

    final MessageListActivity activity;
    
    LoadMoreListener(MessageListActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onLoad()
    {
        if(activity.pagingController.isCallLoadMore()){
            activity.loadNews(activity.pagingController.getPageNumber() +1);
        }else{
            activity.listView.closeLoadMore();
        }
    }
}
