/*
 * Shows a paged list of news messages. onCreate wires the PagingListView to a PagingController, a
 * LoadMoreListener and a NewsItemClickListener, then asks for page 1; LoadMoreListener requests
 * each later page through loadNews. Every reply arrives in onServerMessage, which passes the page
 * number, total count and items to the controller. It then rebinds the adapter to the data the
 * controller holds.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.message;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.PagingController;
import com.talrolix.android.ui.widget.PagingListView;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.adapter.NewsAdapter;
import com.talrolix.misp.csp.user.vo.NewsListRequestVO;
import com.talrolix.misp.csp.user.vo.NewsListResponseVO;
import com.talrolix.misp.csp.user.vo.NewsVO;
import com.talrolix.misp.csp.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class MessageListActivity extends AbsActivity {
    /**
     * Package-private, so LoadMoreListener can read the paging state and close loading on this
     * list.
     */
    PagingListView listView;
    PagingController pagingController;
    private TextView emptyView;
    private NewsAdapter adapter;
    private List<NewsVO> newsList = new ArrayList<NewsVO>();

    /**
     * Sends request 0092 for the given page. The loading dialog is shown only for page 1, so
     * fetching further pages while scrolling does not block the screen.
     */
    void loadNews(int pageNo) {
        if (pageNo == 1) {
            LoadingDialog.showCustomLayout(this, null);
        }
        NewsListRequestVO requestVO = new NewsListRequestVO();
        requestVO.setPageNo(pageNo);
        NetApi.sendEncryptedRequest(getApplicationContext(), requestHandler, "0092", requestVO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_list);
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.message_titlebar);
        titleBar.setTitleName("消息列表");
        titleBar.showBackButton();
        
        emptyView = (TextView) findViewById(R.id.message_alert);
        listView = (PagingListView) findViewById(R.id.message_listview);
        pagingController = new PagingController(listView);
        listView.setOnLoadListener(new LoadMoreListener(this));
        listView.setOnItemClickListener(new NewsItemClickListener(this));
        adapter = new NewsAdapter(this, newsList);
        listView.setAdapter(adapter);
        loadNews(1);
    }

    @Override
    public void onServerMessage(Message message) {
        // Dismissed on every reply, including later pages where the dialog was never shown.
        LoadingDialog.dismiss();
        if (message.obj != null) {
            NewsListResponseVO newsListResponseVO = (NewsListResponseVO) message.obj;
            if ("200".equals(newsListResponseVO.getCode())) {
                List<NewsVO> news = newsListResponseVO.getNewsList();
                // The controller must get the page number and total count before putData, because
                // LoadMoreListener later reads them to decide whether to request page number plus
                // one.
                pagingController.setPageNumber(newsListResponseVO.getPageNo());
                pagingController.setTotalCount(newsListResponseVO.getTotalCount());
                pagingController.putData(news);
                // The adapter is given what the controller holds after putData, not the page just
                // received.
                adapter.setNewsList(pagingController.getData());
                // An empty result shows the empty label; adapter is always set by onCreate before
                // any reply can arrive.
                if (adapter != null && adapter.getCount() <= 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtil.showLong(this, newsListResponseVO.getMessage());
            }
        }
    }

}
