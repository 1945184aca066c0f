/*
 * A single-line TextView that scrolls its text as a marquee without a repeat limit, set up the
 * same way by all three constructors.
 */
package com.talrolix.android.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

	public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.init();
	}

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init();
	}

	public MarqueeTextView(Context context) {
		super(context);
		this.init();
	}
	
	/**
	 * 初始化
	 */
	public void init(){
		this.setEllipsize(TextUtils.TruncateAt.MARQUEE); //开启跑马灯效果
		// TextView runs a marquee only while the view is focused or selected, so the view must be
		// focusable.
		this.setFocusable(true);//设置是否可以获得焦点
		// -1 means repeat indefinitely.
		this.setMarqueeRepeatLimit(-1);//设置跑马灯循环次数
		this.setSingleLine(true); //设置单行文本
	 }
	
	@Override
	public boolean isFocused() {
		return true;
		/*防止在多个东西需要跑马灯的效果时，跑马灯效果不能同时启动
		 * 通过伪造TextView是一直处于焦点的状态
		 */
	};

}
