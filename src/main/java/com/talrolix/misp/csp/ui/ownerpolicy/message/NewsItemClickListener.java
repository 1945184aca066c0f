/*
 * Opens the detail screen for a tapped news item. It reads the NewsVO at the tapped position from
 * the list's adapter and passes along its content plus a comFrom marker. The marker makes
 * MessageCenterActivity show that text directly instead of fetching it.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.message;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.talrolix.misp.csp.user.vo.NewsVO;

class NewsItemClickListener implements AdapterView.OnItemClickListener
{
    final MessageListActivity activity;
    
    NewsItemClickListener(MessageListActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        Adapter adapter = adapterView.getAdapter();
        NewsVO newsVO = (NewsVO) adapter.getItem(position);
        Intent intent = new Intent(activity, MessageCenterActivity.class);
        intent.putExtra("messageContent", newsVO.getContent());
        intent.putExtra("comFrom", "messageList");
        activity.startActivity(intent);

    }
}
