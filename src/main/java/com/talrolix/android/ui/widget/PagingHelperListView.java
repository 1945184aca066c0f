/*
 * A package-private ListView with a hidden loading footer that fires a history-load callback when
 * scrolling stops at the bottom. onScroll caches the position, and onScrollStateChanged checks it
 * against the state. When it fires, the list switches to loading, shows the footer and calls the
 * listener. The owner must then call closeLoadingView (more pages exist) or closeLoadMore
 * (finished) to hide the footer and allow or block later loads.
 */
package com.talrolix.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.pub.R;

class PagingHelperListView extends ListView implements AbsListView.OnScrollListener {

	private Context context;

	private View footView; //列表加载等待时显示布局
	
	private PagingRefreshListView.OnHistoryLoadListener onLoadListener;

	/**
	 * The state holds one of 18 (free), 19 (loading) or 20 (finished). Only free lets a load
	 * start.
	 */
	private int state; //当前状态

	private static final int STATE_LOADING = 19;
	
	/**自由状态**/
	public static final int STATE_FREE = 18;
	
	/**服务器已经没有数据可以加载了，无加载更多*/
	public static final int STATE_END_LOAD = 20;

	/**当前的列表滚动条位置**/
	private int totalCount;
	
	private int first;
	
	private int visible;

	public PagingHelperListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.init();
	}

	public PagingHelperListView(Context context) {
		super(context);
		this.context = context;
		this.init();
	}
	
	private void init(){
		this.state = STATE_FREE; //自由状态	
		this.initFootView();
		this.setOnScrollListener(this);
	}

	/**
	 * 初始化脚部布局
	 */
	private void initFootView() {
		this.footView = LayoutInflater.from(context).inflate(
				R.layout.paging_listview_footview, null);
		this.addFooterView(footView);
		// The footer is added before being hidden, so it still counts as a list row while GONE.
		this.footView.setVisibility(View.GONE);
	}

	/**
	 * <br>关闭下一页加载，同时隐藏加载中
	 */
	public void closeLoadMore(){
		this.state = STATE_END_LOAD;
		this.footView.setVisibility(View.GONE);
	}
	
	/**
	 * <br>关闭加载中，如果要加载，仍然需要用户手动加载
	 */
	public void closeLoadingView(){
		this.state = STATE_FREE;
		this.footView.setVisibility(View.GONE);		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The positions are cached here because onScrollStateChanged does not receive them.
		this.totalCount = totalItemCount;
		this.first = firstVisibleItem;
		this.visible = visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The sum equals the total only when the last row, the footer, is on screen. For example,
		// first 12 plus visible 8 equals total 20. Without a listener the state stays free.
		if(scrollState == OnScrollListener.SCROLL_STATE_IDLE && (first + visible == totalCount) && state != STATE_LOADING && state != STATE_END_LOAD){
			//如果滚动到脚部,并且不是正在加载中或者已加载完成
			if(this.onLoadListener != null){
				this.state = STATE_LOADING;
				this.footView.setVisibility(View.VISIBLE);
				this.onLoadListener.onHistoryLoad();	
			}
		}
	}

	/**
	 * @deprecated	目前已不支持此方法
	 */
	@Deprecated
	public void setLoadState(int state){
		// The value is stored as given. For free or finished, the footer is hidden only if
		// currently shown. Any other value leaves the footer as it is.
		this.state = state;
		switch (state) {
		case STATE_END_LOAD:
		case STATE_FREE:
			if (this.footView.isShown()) {
				this.footView.setVisibility(View.GONE);
			}
			break;
		}
	}

	/**
	 * 设置历史加载监听
	 * @param onLoadListener
	 */
	public void setOnHistoryLoadListener(PagingRefreshListView.OnHistoryLoadListener onLoadListener){
		this.onLoadListener = onLoadListener;
	}

}
