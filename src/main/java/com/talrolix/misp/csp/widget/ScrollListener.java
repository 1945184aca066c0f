package com.talrolix.misp.csp.widget;

/**
 * Declares one callback that takes two pairs of scroll values, dx/dy and mDx/mDy.
 */
public interface ScrollListener {
	public void onScrolled(int dx, int dy, int mDx, int mDy);
}
