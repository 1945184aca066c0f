/*
 * RelativeLayout that reports its size changes to an optional listener.
 */
package com.talrolix.misp.csp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ListenSizeRelative extends RelativeLayout {

	public ListenSizeRelative(Context context) {
		super(context);
	}

	public ListenSizeRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private ScrollListener sizeChangeListener;

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if(sizeChangeListener != null) {
			// Size changes reuse ScrollListener's onScrolled, passing the new and old width and
			// height; the listener runs before the superclass handles the change.
			sizeChangeListener.onScrolled(w, h, oldw, oldh);
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	/**
	 * 设置大小变化监听
	 * @param sizeChangeListener 大小变化监听
	 */
	public void setOnSizeChangeListener(ScrollListener sizeChangeListener) {
		this.sizeChangeListener = sizeChangeListener;
	}
}
