/*
 * Base activity that feeds server replies through a shared handler, closes itself on a rightward
 * fling from the left edge, and reports pause and resume to the Umeng analytics agent. Subclasses
 * implement onServerMessage. requestHandler may first show a toast for codes 291 to 294, then
 * passes every message on. dispatchTouchEvent uses the gesture detector built in onCreate, so
 * touches must not arrive before onCreate runs.
 */
package com.talrolix.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.android.pub.R;
import com.talrolix.android.util.ReflectUtils;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ScreenMetrics;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.ui.annotation.FindViewId;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

/**
 * Activity基类<br>
 *  1.简化request请求反馈结果的处理<br>
 *  2.自定义屏幕滑动手势<br>
 */
public abstract class AbsActivity extends Activity {

	private GestureDetector mGestureDetector;
	
	/**
	 * Network code posts replies here. Codes 291 and 294 show fixed toasts; 292 and 293 show the
	 * String in obj, if there is one.
	 */
	public Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 294:
				ToastUtil.showShort(AbsActivity.this, "服务数据异常"); 
				break;
			case 291:
				ToastUtil.showShort(AbsActivity.this, "网络异常,请稍后重试");
				break;
			case 292:
				if (msg.obj != null && msg.obj instanceof String) {
					ToastUtil.showLong(AbsActivity.this, (String)msg.obj);
				}
				// obj is cleared after the toast, so onServerMessage always sees a null obj for
				// 292 and 293.
				msg.obj = null;
				break;
			case 293:
				if (msg.obj != null && msg.obj instanceof String) {
					ToastUtil.showLong(AbsActivity.this, (String)msg.obj);
				}
				msg.obj = null;
				break;
			default:
				break;
			}
			// Runs for every message, including the toasted ones and unknown codes.
			AbsActivity.this.onServerMessage(msg);
		}
	};
	
	/**重写分发手势滑动事件*/
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// A fling the detector consumes is not passed on to child views.
		if (mGestureDetector.onTouchEvent(ev)) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * 反射注入View<br>
	 * 还未完善,暂不用
	 */
	@Deprecated 
	public <T extends AbsActivity> void findViewId1(T subClass) {
		// Only fields declared on the runtime class itself are scanned, not superclass fields.
		// Each annotated field is set through its setter with the view found by viewId.
		Class<? extends AbsActivity> clz = subClass.getClass();
		for (Field field : clz.getDeclaredFields()) {
			 FindViewId findViewIdAnnotation =  field.getAnnotation(FindViewId.class);
			 if (findViewIdAnnotation != null) {
				String  childViewName = field.getName();
				field.setAccessible(true);
				try {
					Logger.warn(subClass, childViewName +" : "+ field.getType() +" : " + findViewById(findViewIdAnnotation.viewId()).getClass().getSimpleName());
					ReflectUtils.invokeSetter(subClass, childViewName, field.getType(), findViewById(findViewIdAnnotation.viewId()));
				} catch (Exception e) {
					e.printStackTrace();
					// A missing setter becomes a RuntimeException; any other exception is printed
					// and the loop moves on.
					if (e instanceof NoSuchMethodException) {
						throw new RuntimeException("成员变量 "+childViewName+" 是否忘记提供setter方法?");
					}
				}
			}
		}
	}

	/**处理客户端请求后,服务器返回结果后处理逻辑*/
	public abstract void onServerMessage(Message msg);
	
	public void finish() {
		super.finish();
		// Plays the exit animation with no enter animation on every finish, including the one the
		// swipe triggers.
		this.overridePendingTransition(0, R.anim.activity_out_anim);
	}
	
	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		// 初始化屏幕手势事件监听器
		mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			public boolean onFling(MotionEvent e1, MotionEvent e2,
					float velocityX, float velocityY) {
				
				boolean consumed = false;
				
				float x1 = e1.getRawX();
				float y1 = e1.getRawY();
				float x2 = e2.getRawX();
				float y2 = e2.getRawY();
				
				// For a 1080-pixel-wide screen, the start x must be below 180. A fling from
				// (100,500) to (500,600) has dx 400 and dy 100; since 400 > 100+150 and 400 > 350,
				// the activity finishes.
				if(x1 < ScreenMetrics.getScreenWidth() / 6
						&& x2 > x1
						&& Math.abs(x1 - x2) >  Math.abs(y1 - y2) + 150
						&& x2-x1 > 350){//判定右滑事件
					finish();
					consumed = true;
				}
				
				return consumed;
			}
		});
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onPause() {
		// Every subclass reports the same fixed page name, "SplashScreen", to the analytics agent.
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		MobclickAgent.onPageStart("SplashScreen");  //统计页面
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
