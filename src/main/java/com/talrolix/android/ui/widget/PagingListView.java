/*
 * A pull-up paging list that adds an empty header and a hidden loading footer. onScroll caches the
 * scroll position. When scrolling goes idle on the last row, the list enters the loading state,
 * shows the footer and calls OnLoadListener.onLoad. PagingController.putData ends each load by
 * calling closeLoadMore or closeLoadingView. openLoadMore re-enables loading after the end was
 * reached.
 */
package com.talrolix.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.android.pub.R;
import com.talrolix.android.util2.Logger;

/**
 * 上拉加载的控件  基类ListView
 * 
 */
public class PagingListView extends OverScrollListView implements AbsListView.OnScrollListener {

	public interface OnLoadListener {

		public void onLoad();
	}

	/** 需要隐藏加载更多 */
	public static final int STATE_END_LOAD = 3;

	/** 自由状态 */
	public static final int STATE_FREE = 1;

	private static final int STATE_LOADING = 2;

	private Context context;

	private LinearLayout footView; // 列表加载等待时显示布局

	private OnLoadListener onLoadListener;
	
	/**
	 * The state holds 1 (free), 2 (loading) or 3 (finished). Loading blocks a second trigger until
	 * one of the close methods runs.
	 */
	private int loadingState; //当前状态

	private int first, visible, totalCount;

	public PagingListView(Context context) {
		super(context);
		this.context = context;
		this.init();
	}

	public PagingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.init();
	}
	
	private void init() {
		this.loadingState = STATE_FREE; //自由状态	
		this.initFootView();
		this.setOnScrollListener(this);
	}

	/**
	 * 初始化脚部布局
	 */
	private void initFootView() {
		this.footView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.paging_listview_footview, null);
		this.addFooterView(this.footView);
		View view = new View(context);
		// This header, together with the footer, adds two rows to the totalCount seen in onScroll.
		addHeaderView(view);
		this.setLoadViewState(View.GONE);
	}

	/**
	 * 设置缓存状态显示
	 * @param visible
	 */
	private void setLoadViewState(int visible){
		if(this.footView != null){
			this.footView.setVisibility(visible);
		}
	}

	/**
	 * 关闭下一页加载，同时隐藏加载中
	 */
	public void closeLoadMore(){
		this.loadingState = STATE_END_LOAD;
		this.setLoadViewState(View.GONE);
	}
	
	/**
	 * 关闭加载中，如果要加载，仍然需要用户手动加载
	 */
	public void closeLoadingView(){
		this.loadingState = STATE_FREE;
		this.setLoadViewState(View.GONE);		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.totalCount = totalItemCount;
		this.first = firstVisibleItem;
		this.visible = visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Logger.debug(PagingListView.class, ("totalCount:" + totalCount + " first:" + first + " visible:" + visible));
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE){
			// The header and footer alone make two rows, so a list with no items never triggers a
			// load. For example, 10 items give a total of 12, and first 4 plus visible 8 equals 12
			// fires a load.
			if (this.first + this.visible == totalCount && this.loadingState != STATE_LOADING && this.loadingState != STATE_END_LOAD && this.totalCount > 2) {
				// 如果滚动到脚部,并且不是正在加载中或者已加载完成
				if (this.onLoadListener != null) {
					this.loadingState = STATE_LOADING;
					this.setLoadViewState(View.VISIBLE);
					this.onLoadListener.onLoad();
				}
			}else if(this.loadingState == STATE_END_LOAD){
				//已加载完成
				if(this.footView != null){
					this.footView.setVisibility(View.GONE);
				}
			}
		}
	}
	
	/**
	 * 打开加载更多
	 */
	public void openLoadMore(){
		// This only resets the state. The footer stays hidden until the next bottom-of-list
		// trigger.
		this.loadingState = PagingListView.STATE_FREE;
	}

	/**
	 * @deprecated	目前已不支持此方法
	 */
	@Deprecated
	public void setLoadState(int state) {
		// The state is assigned here, then set again by the close method. Any other value,
		// including 2, is stored without changing the footer.
		this.loadingState = state;
		switch (state) {
		case STATE_END_LOAD:
			closeLoadMore();
			break;
		case STATE_FREE:
			closeLoadingView();
			break;
		}
	}

	/**
	 * 设置加载监听
	 * 
	 * @param onLoadListener
	 */
	public void setOnLoadListener(OnLoadListener onLoadListener) {
		this.onLoadListener = onLoadListener;
	}
}
