/*
 * A HorizontalScrollView that reports its scroll x to an optional listener on every computeScroll,
 * and can animate by a relative distance with its own Scroller. smoothScroll starts the Scroller
 * and invalidates. Each computeScroll then lets the base class run, notifies the listener, applies
 * the Scroller's position, and posts another frame until the animation finishes.
 */
package com.talrolix.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.Scroller;

public class ListenerHoriScrollView extends HorizontalScrollView {
	
	public interface HorizontalScrollListener{
		
		public void onScroll(int x);
	}
	
	private Context mContext;
	
	private Scroller scroller;								// 滑动控制
	
	private HorizontalScrollListener horizontalScrollListener;
	
	public ListenerHoriScrollView(Context context) {
		super(context);
		this.mContext = context;
		this.init();
	}

	public ListenerHoriScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		this.init();
	}
	
	@Override
	public void computeScroll() {
		super.computeScroll();
		if(horizontalScrollListener != null )
			horizontalScrollListener.onScroll(this.getScrollX());
		if (scroller.computeScrollOffset()) {      
            scrollTo(scroller.getCurrX(), scroller.getCurrY());      
            postInvalidate();     
        }   
	}
	
	/**
	 * 初始化滑动控制
	 */
	public void init(){
		this.scroller = new Scroller(mContext);
	}
	
	/**
	 * @param horizontalScrollListener the horizontalScrollListener to set
	 */
	public void setHorizontalScrollListener(HorizontalScrollListener horizontalScrollListener) {
		this.horizontalScrollListener = horizontalScrollListener;
	}
	
	public void smoothScroll(int move) {
        // The duration in ms equals the distance in px. For example, move -300 scrolls left 300 px
        // over 300 ms.
        scroller.startScroll(this.getScrollX(), 0, move, 0, Math.abs(move));
        invalidate();
	}
}
