/*
 * Scroll view that leaves touches near the top of the screen to its children.
 */
package com.talrolix.misp.csp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.talrolix.android.ui.widget.OverScrollView;

public class InterceptScrollView extends OverScrollView {

	
	private int listenerHeight;//监听位置
	public InterceptScrollView(Context context) {
		super(context);
	}

	public InterceptScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Raw screen y: with listenerHeight 300, a touch at 200 is left to the children while
		// scrollY is 300 or less, and is intercepted normally once scrolled past 300.
		int y = (int) ev.getRawY();
		if(y < listenerHeight) {
			if(this.getScrollY() > listenerHeight) {
				return super.onInterceptTouchEvent(ev);
			}else {
				return false;
			}
			
		}else {
			return super.onInterceptTouchEvent(ev);
		}
	}
	
	/**
	 * 设置监听高度
	 */
	public void setListenerHeight(int listenerHeight) {
		this.listenerHeight = listenerHeight;
	}

}
