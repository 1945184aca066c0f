/*
 * An ImageView that drags its picture with one finger and pinch-zooms it with two, by changing the
 * image matrix. At the start of each gesture it saves the current image matrix, and on every move
 * it rebuilds the result from that saved copy plus the translation or scale since then. The mode
 * field says which of the two is active, and it returns to idle when any finger lifts.
 */
package com.talrolix.android.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 图片缩放
 */
public class ZoomImageView extends ImageView {
	private String tag = this.getClass().getSimpleName();
	//默认，拖拽，缩放的模式
	private static final int MODE_DRAG = 1;
	private static final int MODE_ZOOM = 2;
	/**
	 * 0 means idle: moves change nothing until a new DOWN, or a wide enough second press, sets a
	 * mode.
	 */
	private int mode = 0;
	private Matrix matrix = new Matrix();
	private Matrix currentMatrix = new Matrix();
	private Matrix defaultMatrix = new Matrix();
	private PointF startPoint = new PointF();
	private float startDis;
	private PointF midPoint;

	public ZoomImageView(Context context) {
		super(context);
		init();
	}
	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		}
	private void init(){
		this.setClickable(true);
		setFocusable(true);
		// setImageMatrix only has a visible effect when the scale type is MATRIX.
		this.setScaleType(ImageView.ScaleType.MATRIX);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		//第一个手指刚碰上屏幕
		case MotionEvent.ACTION_DOWN:
			//动作模式变为拖拽
			mode = MODE_DRAG;
			currentMatrix.set(getImageMatrix());// 记录ImageView当前的移动位置
			startPoint.set(event.getX(), event.getY());
			Log.e(tag, "onTouchEvent");
			break;
		//有第二个手指碰上屏幕即放大缩小手势,并保持先前与第一个手指接触
		case MotionEvent.ACTION_POINTER_DOWN:
			startDis = distance(event);//算出两个手指一开始的距离是多少
			// Requiring a 10 px gap keeps startDis away from zero, because it later divides
			// endDis; for example, startDis 100 and endDis 150 give scale 1.5 about the first
			// midpoint.
			if(startDis > 10f){// 如果两点距离大于10，则判定为多点模式
				//动作模式变为缩放
				mode = MODE_ZOOM;
				midPoint = mid(event);//算出两个手指一开始的中点
				currentMatrix.set(getImageMatrix());//保存下图片到目前位置的移动值
			}
			
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			//动作模式变回来默认
			mode = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			Log.d(tag, "onTouchEvent ACTION_MOVE");
			
			// 拖拽
			if (mode == MODE_DRAG) {
				float deltaX = event.getX() - startPoint.x; // x轴移动距离
				float deltaY = event.getY() - startPoint.y; // y轴移动距离
				// Starting from the saved copy each time keeps the deltas measured from the first
				// press instead of adding up move after move.
				matrix.set(currentMatrix);//先保持已有的移动数值
				//又开始新的移动
				matrix.postTranslate(deltaX, deltaY);
			} else if (mode == MODE_ZOOM) {
				float endDis = distance(event);// 结束距离
				if (endDis > 10f) { // 两个手指的距离大于10像素
					float scale = endDis / startDis;// 得到缩放倍数
					matrix.set(currentMatrix);
					matrix.postScale(scale, scale, midPoint.x, midPoint.y);
				}
			}
			break;
		}
		
		//必须设置下matrix
		this.setImageMatrix(matrix);

		// Returning true, even for DOWN, makes sure the view receives the rest of the gesture.
		return true;
	}

	// 计算两点之间的距离
	private float distance(MotionEvent event) {
		// Only pointers 0 and 1 are used, so a third finger is ignored.
		float x = event.getX(1) - event.getX(0);
		float y = event.getY(1) - event.getY(0);
		return FloatMath.sqrt(x * x + y * y);
	}

	// 计算两点之间的中间点
	private PointF mid(MotionEvent event) {
		float midX = (event.getX(1) + event.getX(0)) / 2;
		float midY = (event.getY(1) + event.getY(0)) / 2;
		return new PointF(midX, midY);
	}
}
