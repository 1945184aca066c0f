/*
 * Reusable title bar: it inflates its own layout holding a back button, a title and a right-hand
 * text or image button with a divider. By default a back click finishes the hosting Activity, or
 * shows a confirm dialog once setBackDialogText has been called; setBackbtnOnClickListener
 * replaces that handling entirely. Since initViews runs in both constructors, callers can set the
 * title and right button through the setters straight after construction.
 */
package com.talrolix.misp.csp.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.util.DialogHelper;

/**
 * 通用头部，带标题、返回按钮、右上图片或文字按钮
 *
 */
public class CommonTitleBar extends RelativeLayout implements View.OnClickListener {
	
	private ImageView backButton;
	private TextView titleView;
	private TextView rightText;

	private Context context;
	
	/**点击后退按钮时是否显示提示框*/
	private boolean showBackDialog = false;
	/**点击后退时，提示框显示的文字*/
	private String backDialogText;
	
	/**
	 * 设置点击后退时显示提示框
	 */
	public void setBackDialogText(String backDialogText) {
		// No setter clears this flag, so once it is set every later back click handled by onClick
		// shows the dialog.
		this.showBackDialog = true;
		this.backDialogText = backDialogText;
	}
	
	private OnClickListener backClickListener;
	
	/**
	 * 重写后退按钮点击事件
	 */
	public void setBackbtnOnClickListener(OnClickListener clickListener){
		backClickListener = clickListener;
		// The bar stops being the back button's listener, so the dialog and finish logic in
		// onClick no longer run.
		backButton.setOnClickListener(backClickListener);
	}
	
	
	
	
	private View rightDivider;
	
	public CommonTitleBar(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public CommonTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	void initViews() {
		// attachToRoot is true, so the inflated views become children of this bar and the
		// findViewById calls below search them.
		LayoutInflater.from(context).inflate(R.layout.commontletlebar, this, true);
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		// A bar whose own id is "title" (activity_change_phone_number) would find itself: its title is then the first child.
		titleView = (TextView) (getId() == R.id.title ? getChildAt(0) : findViewById(R.id.title));
		rightText = (TextView) findViewById(R.id.right_text);
		rightDivider = findViewById(R.id.title_divider);
	}
	
	/**
	 * 显示后退按钮
	 */
	public void showBackButton() {
		backButton.setVisibility(View.VISIBLE);
	}

	/**
	 * 默认样式：显示后退按钮
	 */
	public void init() {
		// init, initDefault, applyDefaultStyle and setupDefault have identical bodies: each only
		// shows the back button.
		showBackButton();
	}

	/**
	 * 默认样式：显示后退按钮
	 */
	public void initDefault() {
		showBackButton();
	}

	/**
	 * 默认样式：显示后退按钮
	 */
	public void applyDefaultStyle() {
		showBackButton();
	}

	/**
	 * 默认样式：显示后退按钮
	 */
	public void setupDefault() {
		showBackButton();
	}

	/**
	 * 显示右上角按钮
	 */
	public void showRightView() {
		rightText.setVisibility(View.VISIBLE);
		rightDivider.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			// isShown is false unless the button and all its ancestors are visible, and a
			// non-Activity context cannot be finished; in either case the click is ignored.
			if(backButton.isShown()
					&& context instanceof Activity) {
				if(showBackDialog){
					DialogHelper.showConfirmDialog(context, backDialogText);
				}else{
				((Activity)context).finish();
				}
			}
			break;
		}
	}
	
	/**
	 * 设置标题
	 * @param name 标题名称
	 */
	public void setTitleName(String name) {
		titleView.setText(name);
	}
	
	/**
	 * 在右上角显示文字按钮
	 * @param text 要显示的文字
	 */
	public void setRightText(String text) {
		rightText.setText(text);
		rightText.setVisibility(View.VISIBLE);
		rightDivider.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 在右上角显示图片按钮
	 * @param res 图片资源ID
	 */
	public void setRightImage(int res) {
        // The image is drawn as the background of the right text view, so any text set earlier
        // still shows over it.
        rightText.setBackgroundResource(res);
		rightText.setVisibility(View.VISIBLE);
		rightDivider.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 在右上角显示图片按钮 不带有分割线
	 * @param res 图片资源ID
	 */
	public void setRightImage1(int res) {
		rightText.setBackgroundResource(res);
		rightText.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 设置右上角按钮点击事件
	 * @param clickListener 点击事件
	 */
	public void setRightTextClickListener(OnClickListener clickListener) {
		rightText.setOnClickListener(clickListener);
	}
	


}
