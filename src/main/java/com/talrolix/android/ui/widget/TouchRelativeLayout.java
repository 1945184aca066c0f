/*
 * A RelativeLayout that logs every touch event at its dispatch, intercept and touch stages and
 * takes over a gesture once it turns into a mostly horizontal scroll, leaving vertical scrolls to
 * its children. Two GestureDetectors split the work: the one fed from onInterceptTouchEvent only
 * decides when to intercept, and the one fed from onTouchEvent passes scrolls to the registered
 * OnGestureDetectorListener. When ACTION_UP reaches this layout's own handling, it also goes to
 * that listener's onUp. The listener must therefore be set before touches reach this layout's own
 * handling.
 */
package com.talrolix.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class TouchRelativeLayout extends RelativeLayout {
	private static final String tag = "TouchRelativeLayout";
	private static final String onInterTag = " onInterceptTouchEvent ";
	private static final String ontouchTag = " onTouchEvent ";
	private static final String dispatchTag = " dispatchTouchEvent ";

	/**
	 * Its scroll callback decides interception, and it sees every event that passes through
	 * onInterceptTouchEvent.
	 */
	private GestureDetector mInterceptGestureDetector;
	/**
	 * Fed by onTouchEvent, plus the ACTION_DOWN copied from onInterceptTouchEvent so that its
	 * scroll distances have a starting press.
	 */
	private GestureDetector mTouchEventGestureDetector;
	OnGestureDetectorListener onGestureDetectorListener;

	public TouchRelativeLayout(Context context) {
		super(context);
		init(context);
	}

	public TouchRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);

	}

	private void init(Context context) {
		mInterceptGestureDetector = new GestureDetector(context,
				new warpInterceptScrollDetector());
		mTouchEventGestureDetector = new GestureDetector(context,
				new warpTouchEventScrollDetector());
		setFadingEdgeLength(0);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Masking removes the pointer index bits, so multi-touch actions still match their base
		// constant; for example, 0x0105 & 0xff gives 5, which is ACTION_POINTER_DOWN.
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			Log.i(tag, getClass().getSimpleName() + dispatchTag + "ACTION_DOWN");
			break;
		case MotionEvent.ACTION_UP:
			Log.i(tag, getClass().getSimpleName() + dispatchTag + "ACTION_UP");
			break;
		case MotionEvent.ACTION_MOVE:
			Log.i(tag, getClass().getSimpleName() + dispatchTag + "ACTION_MOVE");
			break;
		case MotionEvent.ACTION_CANCEL:
			Log.i(tag, getClass().getSimpleName() + dispatchTag + "ACTION_CANCEL");
			break;
		case MotionEvent.ACTION_MASK:
			Log.i(tag, getClass().getSimpleName() + dispatchTag + "ACTION_MASK");
			break;

		case MotionEvent.ACTION_SCROLL:
			Log.i(tag, getClass().getSimpleName() + dispatchTag + "ACTION_SCROLL");
			break;
		}

		// The result of the normal dispatch is only logged and then returned unchanged, so the
		// logging never changes how events are routed.
		boolean returnaaa = super.dispatchTouchEvent(ev);
		Log.i(tag, "------" + getClass().getSimpleName() + dispatchTag + "return "
				+ returnaaa);
		return returnaaa;
	}

	// 横向滑动时拦截事件，纵向滑动交给子View
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			Log.i(tag, getClass().getSimpleName() + onInterTag + "ACTION_DOWN");
			// Give the touch detector the press too, in case a child takes it and this layout
			// only intercepts later in the gesture.
			mTouchEventGestureDetector.onTouchEvent(ev);
			break;
		case MotionEvent.ACTION_UP:
			Log.i(tag, getClass().getSimpleName() + onInterTag + "ACTION_UP");
			break;
		case MotionEvent.ACTION_MOVE:
			Log.i(tag, getClass().getSimpleName() + onInterTag + "ACTION_MOVE");
			break;
		case MotionEvent.ACTION_CANCEL:
			Log.i(tag, getClass().getSimpleName() + onInterTag + "ACTION_CANCEL");
			break;
		case MotionEvent.ACTION_MASK:
			Log.i(tag, getClass().getSimpleName() + onInterTag + "ACTION_MASK");
			break;

		case MotionEvent.ACTION_SCROLL:
			Log.i(tag, getClass().getSimpleName() + onInterTag + "ACTION_SCROLL");
			break;
		}
		// On DOWN the detector calls the default onDown, which returns false, so nothing is
		// intercepted then; on a MOVE whose onScroll returns true, the layout intercepts, the
		// child receives CANCEL, and later events go to onTouchEvent.
		boolean returnaaa = mInterceptGestureDetector.onTouchEvent(ev);
		Log.i(tag, "------" + getClass().getSimpleName() + onInterTag + "return "
				+ returnaaa);
		return returnaaa;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			Log.i(tag, getClass().getSimpleName() + ontouchTag + "ACTION_DOWN");
			break;
		case MotionEvent.ACTION_UP:
			Log.i(tag, getClass().getSimpleName() + ontouchTag + "ACTION_UP");
			// UP returns the listener's answer straight away and is never given to the touch
			// detector.
			return onGestureDetectorListener.onUp(ev);
			
		case MotionEvent.ACTION_MOVE:
			Log.i(tag, getClass().getSimpleName() + ontouchTag + "ACTION_MOVE");
			break;
		case MotionEvent.ACTION_CANCEL:
			Log.i(tag, getClass().getSimpleName() + ontouchTag + "ACTION_CANCEL");
			break;
		case MotionEvent.ACTION_MASK:
			Log.i(tag, getClass().getSimpleName() + ontouchTag + "ACTION_MASK");
			break;

		case MotionEvent.ACTION_SCROLL:
			Log.i(tag, getClass().getSimpleName() + ontouchTag + "ACTION_SCROLL");
			break;
		}
		// Because onDown is not overridden, DOWN yields false here, so when no child consumes the
		// press this layout gets the rest of that gesture only by intercepting it.
		boolean returnaa = mTouchEventGestureDetector.onTouchEvent(ev);
		Log.i(tag, "------" + getClass().getSimpleName() + ontouchTag + "return "
				+ returnaa);
		return returnaa;
	}
	
	public void setOnGestureDetectorListener(OnGestureDetectorListener onGestureDetectorListener){
		this.onGestureDetectorListener = onGestureDetectorListener;
	}

	/**
	 * Receives the scrolls and the final UP that this layout handles itself; the return value
	 * becomes the return value of onTouchEvent.
	 */
	public interface OnGestureDetectorListener {
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) ;
		public boolean onUp(MotionEvent e);
	}

	/**
	 * A tie goes to the child: with distanceX 5 and distanceY 5 it returns false, while distanceX
	 * 12 and distanceY 5 returns true and starts interception.
	 */
	class warpInterceptScrollDetector extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			if (Math.abs(distanceY) >= Math.abs(distanceX)) {
				Log.e("jj", "上下....");
				return false;
			} else {
				Log.e("jj", "左右....");
				return true;
			}
		}
	}

	/**
	 * Only scrolls reach the listener; flings and single taps report as not handled.
	 */
	class warpTouchEventScrollDetector extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			return onGestureDetectorListener.onScroll(e1, e2, distanceX, distanceY);
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			return false;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}
	}

}
