/*
 * A horizontal gallery that adds one child view per adapter item and pages between them by
 * scrolling its own content in steps of one screen width. A drag scrolls the content directly. On
 * release, snapToUp picks a page in the drag direction and starts the Scroller, which
 * computeScroll advances frame by frame. A short tap reports a click on the current page instead.
 * showNext lets a caller page automatically: it wraps to the first page with a fade-in, and it is
 * skipped while touching or after stopAutoChange.
 */
package com.talrolix.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.talrolix.android.util2.ScreenMetrics;

public class JPGallery extends LinearLayout {
    private static String tag = JPGallery.class.getSimpleName();
    private Scroller scroller;
    private float mLastMotionX;
    private float mDownX;
    /**
     * Drag distance in pixels that a release must exceed to count as a swipe rather than a tap.
     */
    private int mTouchSlop;
    private BaseAdapter adapter;
    /**
     * Kept within 0..childCount-1 by the clamp in snapToUp and the wrap in showNext.
     */
    private int nowSelectedItem; // 当前选中的项目
    private boolean isTouching; // 正在触摸中
    private OnJPItemClickListener jpItemClickListener;
    private OnJPItemSelectedListener galleryItemSelectedListener;
    /**
     * Two-second fade from 10% to full opacity, played when showNext wraps to the first page.
     */
    private AnimationSet animationSet;
    /**
     * Set by stopAutoChange and cleared by startAutoChage; only showNext reads it.
     */
    private boolean isStop;
    private Context context;

    public JPGallery(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public JPGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        isStop = false;
        // 创建动画
        animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(2000);
        animationSet.addAnimation(alphaAnimation);

        scroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        setOrientation(LinearLayout.HORIZONTAL);
        // Adds nothing yet, because adapter is still null at construction.
        inflatView();
    }

    /**
     * Turns the scroll position into a page index, biased by drag direction. Example with screen
     * width 1000: a forward release at scrollX 1250 gives (1250+800)/1000 = 2, but at 1100 gives
     * 1900/1000 = 1; a backward release at 1900 gives 1700/1000 = 1.
     */
    private void snapToUp(int distanceX) {
        int newX = 0;
        if (distanceX > 0) {
            newX = (getScrollX() + ScreenMetrics.getScreenWidth() * 8 / 10) / ScreenMetrics.getScreenWidth();
        } else {
            newX = (getScrollX() - ScreenMetrics.getScreenWidth() * 2 / 10) / ScreenMetrics.getScreenWidth();
        }

        // Clamps to a valid child index, so a drag past either end snaps back to the first or last
        // page.
        nowSelectedItem = Math.max(0, Math.min(newX, getChildCount() - 1));
        // Distance left to the chosen page; a duration of 2 ms per pixel makes longer snaps
        // slower.
        int dx = nowSelectedItem * ScreenMetrics.getScreenWidth() - getScrollX();
        // The listener hears the page before the animation starts, even when it is unchanged.
        if (galleryItemSelectedListener != null) {
            galleryItemSelectedListener.onItemSelectedListener(nowSelectedItem);
        }
        scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx) * 2);
        invalidate();
    }

    /**
     * Runs during drawing; each call moves to the Scroller's current position and asks for another
     * frame until the animation ends.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    /**
     * Rebuilds every child from the adapter without reusing views; with a null adapter the current
     * children stay.
     */
    public void inflatView() {
        if (adapter != null) {
            Log.i(tag, "inflatView");
            if (getChildCount() > 0) {
                removeAllViews();
            }
            for (int i = 0; i < adapter.getCount(); i++) {
                addView(adapter.getView(i, null, JPGallery.this));
            }
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no adapter or a single item, the touch is not consumed, so nothing scrolls and no
        // click is reported.
        if (adapter == null || adapter.getCount() <= 1) {
            return false;
        }
        float x = event.getRawX();
        // Computed from the previous event's x before the switch updates it; a finger moving left
        // gives a positive value, which scrolls toward later pages.
        int deltaX = (int) (mLastMotionX - x);
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            isTouching = true;
            // Touching stops any running snap, so the drag continues from the current position.
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            mDownX = x;
            mLastMotionX = x;
            break;
        case MotionEvent.ACTION_MOVE:
            scrollBy(deltaX, 0);
            mLastMotionX = x;
            break;
        case MotionEvent.ACTION_CANCEL:
            // Cancel uses the last move position; if nothing moved, no snap happens.
            int cancelDistanceX = (int) (mDownX - mLastMotionX);
            if (cancelDistanceX != 0) {
                snapToUp(cancelDistanceX);
            }
            isTouching = false;
            break;
        case MotionEvent.ACTION_UP:
            int distanceX = (int) (mDownX - x);
            mLastMotionX = x;
            
            // A drag within the touch slop counts as a tap on the current page.
            if (Math.abs(distanceX) > mTouchSlop) {
                snapToUp(distanceX);
            } else {
                if (jpItemClickListener != null) {
                    jpItemClickListener.onItemClickListener(JPGallery.this, nowSelectedItem);
                }
            }
            isTouching = false;
            break;
        }
        return true;
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        inflatView();
    }

    public void setOnItemClickListener(OnJPItemClickListener jpItemClickListener) {
        this.jpItemClickListener = jpItemClickListener;
    }

    public void setOnItemSelectedListener(OnJPItemSelectedListener galleryItemSelectedListener) {
        this.galleryItemSelectedListener = galleryItemSelectedListener;
    }

    public void showNext() {
        // Skipped while touching or after stopAutoChange, so automatic paging never competes with
        // a drag.
        if (adapter != null && adapter.getCount() > 1 && !isTouching && !isStop) {
            nowSelectedItem++;
            // Past the last child it wraps to 0, which jumps back at once with the fade rather
            // than scrolling across every page.
            nowSelectedItem = nowSelectedItem > getChildCount() - 1 ? 0 : nowSelectedItem;
            if (nowSelectedItem == 0) {
                scrollTo(0, 0);
                startAnimation(animationSet);
                if (galleryItemSelectedListener != null) {
                    galleryItemSelectedListener.onItemSelectedListener(nowSelectedItem);
                }
                invalidate();
            } else {
                if (galleryItemSelectedListener != null) {
                    galleryItemSelectedListener.onItemSelectedListener(nowSelectedItem);
                }
                int dx = nowSelectedItem * ScreenMetrics.getScreenWidth() - getScrollX();
                scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx) * 2);
                invalidate();
            }
        }

    }

    public void startAutoChage() {
        isStop = false;
    }

    /**
     * A positive distance settles any partial scroll onto a page, rounding forward as a forward
     * drag would, before showNext is blocked.
     */
    public void stopAutoChange() {
        snapToUp(20);
        isStop = true;
    }

    /**
     * Called on a tap with the page shown at that moment.
     */
    public interface OnJPItemClickListener {
        void onItemClickListener(JPGallery parent, int position);
    }

    /**
     * Called each time a page is chosen by a swipe, by showNext or by stopAutoChange.
     */
    public interface OnJPItemSelectedListener {
        void onItemSelectedListener(int position);
    }

}
