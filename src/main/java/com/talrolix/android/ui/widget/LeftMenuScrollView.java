/*
 * A horizontal LinearLayout that slides its content in and out with a Scroller. It starts scrolled
 * one screen width to the right, which is the hidden position. show animates the offset to 0 and
 * makes the view visible. hide animates the offset back to the screen width and flags that the
 * view should become GONE when it arrives. computeScroll drives each animation frame, reports the
 * current x offset to an optional listener and applies that deferred GONE.
 */
package com.talrolix.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.talrolix.android.util2.ScreenMetrics;

public class LeftMenuScrollView extends LinearLayout {

	public interface HorizontalScrollListener {

		public void onScroll(int x);
	}

	private Context mContext;

	private Scroller scroller; // 滑动控制

	private int mTouchSlop;

	private HorizontalScrollListener horizontalScrollListener;

	private boolean mIsBeingDragged; // 是否可以移动
	private float lastX; // 上一次x的值
	private float downX;

	private boolean isGone = false;

	private float nowX;

	public LeftMenuScrollView(Context context) {
		super(context);
		mContext = context;
		this.init();
	}

	public LeftMenuScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		this.init();
	}

	/**
	 * 初始化滑动控制
	 */
	private void init() {
		this.scroller = new Scroller(mContext);
		final ViewConfiguration configuration = ViewConfiguration.get(mContext);
		mTouchSlop = configuration.getScaledTouchSlop();
		// Offsetting by the full screen width scrolls all content out of view before the first
		// show.
		scrollTo(ScreenMetrics.getScreenWidth(), 0);
	}

	public void abort() {
		if (!scroller.isFinished())
			scroller.abortAnimation();
	}

	@Override
	public void computeScroll() {
		if (horizontalScrollListener != null)
			horizontalScrollListener.onScroll(getScrollX());

		// This runs before the scroller advances, so GONE is applied on a frame after the offset
		// gets within one pixel of the screen width. Clearing isGone makes it happen once per
		// hide.
		if (getScrollX() >= ScreenMetrics.getScreenWidth() - 1
				&& this.isGone) {
			this.isGone = false;
			setVisibility(View.GONE); //控件不占用空间
		}
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
		super.computeScroll();
	}

	public void hide() {
		// When the view is already at the hidden offset, nothing is started, isGone stays unset
		// and visibility is left unchanged.
		if (getScrollX() != ScreenMetrics.getScreenWidth()) {
			isGone = true;
			snapToUp(ScreenMetrics.getScreenWidth() - getScrollX());
		}
	}

	/**
	 * @param horizontalScrollListener
	 *            the horizontalScrollListener to set
	 */
	public void setHorizontalScrollListener(
			HorizontalScrollListener horizontalScrollListener) {
		this.horizontalScrollListener = horizontalScrollListener;
	}

	public void show(){
		if(getScrollX() > 0){
			if(!this.isShown())
				this.setVisibility(View.VISIBLE);
			// dx is minus the current offset, so the target is always 0. For example, from 1080 it
			// scrolls 1080 px left over 1080 ms. Both branches do the same thing.
			snapToUp(-getScrollX());
		}
		else{
			if(!this.isShown())
				this.setVisibility(View.VISIBLE);
			snapToUp(-getScrollX());
		}
	}

	public void smoothScroll(int move) {
		// The duration in milliseconds equals the distance in pixels, giving a constant speed of 1
		// px/ms. A move of 0 starts a zero-length scroll.
		scroller.startScroll(getScrollX(), 0, move, 0, Math.abs(move));
		invalidate();
	}

	public void snapToUp(int dx) {
		scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx));
		invalidate();
	}
}
