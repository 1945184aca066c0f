package com.talrolix.misp.csp.widget;

import java.lang.reflect.Field;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;

/**
 * 首页推广图片的ViewPager, 翻页使用固定时长的FixedDurationScroller
 */
public class HomeViewpager extends ViewPager {

	public HomeViewpager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScroller(context);
	}

	/**
	 * ViewPager keeps its scroller in a private field; it is replaced by the fixed-duration one.
	 */
	private void initScroller(Context context) {
		try {
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			field.set(this, new FixedDurationScroller(this, context));
		} catch (Exception e) {
			Log.w("HomeViewpager", "scroller not replaced", e);
		}
	}

	/**
	 * 显示指定页
	 * @param page 页码
	 * @param smoothScroll 是否使用动画
	 */
	public void showPage(int page, boolean smoothScroll) {
		setCurrentItem(page, smoothScroll);
	}
}
