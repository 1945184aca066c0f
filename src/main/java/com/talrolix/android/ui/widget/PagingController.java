/*
 * Accumulates paged results for a PagingListView and tells the list whether more pages remain. The
 * caller sets the total count, then passes each fetched page to putData. putData appends the page
 * and then either ends loading for good or returns the footer to its free state. The count
 * reported as loaded is the list size, not the nowCount field.
 */
package com.talrolix.android.ui.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页控制器    用于分页数据的存储，获取
 * 
 */

public class PagingController {
	
	private PagingListView listView;
	
	private List dataList = new ArrayList();
	
	private int totalCount;
	
	private int nowCount;

	private int pageNumber;

	
	/**
	 * 传进一个PagingListView
	 * @param cusListView
	 */
	public PagingController(PagingListView cusListView){
		this.listView = cusListView;
	}
	
	public static PagingController get(PagingListView listView){
		return new PagingController(listView);
	}
	
	/**
	 * 清除已加载的数据
	 */
	public void clearData(){
		this.dataList.clear();
	}
	
	/**
	 * 返回加载好的数据
	 * @return
	 */
	public List getData(){
		return this.dataList;
	}
	
	public int getNowCount(){
		return this.dataList.size();
	}
	
	public int getPageNumber() {
		return pageNumber;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public boolean isCallLoadMore(){
		// For example, 20 loaded of 45 gives true. With totalCount left at 0, this is always
		// false.
		return this.getNowCount() < this.totalCount;
	}
	
	/**
	 * 在网络请求好数据后，请调用此方法，设置好相关参数  
	 * @param data
	 */
	public void putData(List data){
		if(data != null){
			for (Object object : data) {
				this.dataList.add(object);
			}
		}

		// This runs even when data is null, so a failed fetch still takes the list out of its
		// loading state.
		if(!this.isCallLoadMore()){
			this.listView.closeLoadMore();   //说明已没有更多数据可加载
		}else{
			this.listView.closeLoadingView();
		}
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}
	
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
