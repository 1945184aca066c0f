/*
 * Draws one horizontal line segment per item across the full view width. The segment at the
 * current selection uses the selected colour, and the others use the unselected colour or are left
 * out when isDrawUnSelection(false) was called. The view always takes the parent's offered width
 * and a height of half the stroke width plus vertical padding. onDraw divides the width evenly
 * among the segments after taking out the gaps.
 */
package com.talrolix.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class FlowLine extends View {
	private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint unSelectionPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
	private int mTotalcount;  //总数
	private int currentSelectPosition;  //当前位置
	/**
	 * Copied into both paints in init, so later changes to this field do not reach the paints.
	 */
	private int StrokeWidth=10; //线的宽度
	private int spaceWidth=3;
	private int selectLineColor;
	private int unSelectLineColor;
	/**
	 * When false, only the selected segment is drawn.
	 */
	private boolean isDrawableUnSelection=true;
	public FlowLine(Context context) {
		super(context);
		init();
	}

	public FlowLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		selectionPaint.setAntiAlias(true);
		selectionPaint.setStrokeWidth(StrokeWidth);
		unSelectionPaint.setAntiAlias(true);
		unSelectionPaint.setStrokeWidth(StrokeWidth);
		// Default ARGB colours, both fully opaque; setLineColor replaces them.
		selectLineColor=0xfffc8320;
		unSelectLineColor=0xffC9C8C8;
	}
	
	private int measureHeight(int heightMeasureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(heightMeasureSpec);
		int specSize = MeasureSpec.getSize(heightMeasureSpec);
		switch (specMode) {
		case MeasureSpec.UNSPECIFIED:
			// With the default stroke of 10, this gives 5 px plus padding.
			result = getPaddingTop() + StrokeWidth/2 + getPaddingBottom();
			break;
		case MeasureSpec.AT_MOST: 
			result = Math.min(getPaddingTop() + StrokeWidth/2 + getPaddingBottom(), specSize);
			break;
		case MeasureSpec.EXACTLY:
			result = specSize;
			break;
		}
		return result;
	}
	
	/**
	 * All three modes return the offered size, so the view fills whatever width the parent gives.
	 */
	private int measureWidth(int widthMeasureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(widthMeasureSpec);
		int specSize = MeasureSpec.getSize(widthMeasureSpec);
		switch (specMode) {
		case MeasureSpec.UNSPECIFIED:		
		case MeasureSpec.AT_MOST:
		case MeasureSpec.EXACTLY:
			result = specSize;
			break;
		}
		return result;
	}
	
	public int getSelection(){
		return currentSelectPosition;
	}
	
	public void isDrawUnSelection(boolean isDrawable){
		isDrawableUnSelection=isDrawable;
	}
	

	@Override
	protected void onDraw(Canvas canvas) {
		if (mTotalcount > 0 ) {
			// Colours are applied on every draw, so setLineColor shows on the next redraw.
			selectionPaint.setColor(selectLineColor);
			unSelectionPaint.setColor(unSelectLineColor);
			// Integer division; e.g. width 100, 3 items and gap 3 give (100 - 6)/3 = 31, so
			// segments start at 0, 34 and 68, and the 1 px remainder stays empty at the right
			// edge.
			int width = (getWidth()-spaceWidth*(mTotalcount-1))/mTotalcount;
			for(int i=0; i<mTotalcount; i++){
			   int left = width*i + spaceWidth*i; 
			   if(i == currentSelectPosition){
				   // The stroke is centred on the top padding line, so half its thickness lies
				   // above it.
				   canvas.drawLine(left, getPaddingTop(), left+width, getPaddingTop(), selectionPaint);
			   }else {
				   if(i == 0){
					   if(isDrawableUnSelection){
						   canvas.drawLine(left, getPaddingTop(), left+width, getPaddingTop(), unSelectionPaint);
					   }
				   }else{
					   if(isDrawableUnSelection){
						   canvas.drawLine(left, getPaddingTop(), left+width, getPaddingTop(), unSelectionPaint);
					   }
				   }
			   }
			}
		}
		super.onDraw(canvas);
	}

	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
	}
	
	
	
	/**
	 * Only redraws; the measured size does not depend on the count.
	 */
	public void setCount(int count) {
		mTotalcount = count;
		invalidate(); 
	}
	
	public void setSelection(int selection) {
		this.currentSelectPosition = selection;
		invalidate();
	}
	
	/**
	 * Does not redraw by itself; onDraw applies the colours the next time it runs.
	 */
	public void setLineColor(int selectedColor,int unSelectedColor){
		selectLineColor=selectedColor;
		unSelectLineColor=unSelectedColor;
	}
	
	public void setSpaceWidth(int spaceWidth){
		this.spaceWidth=spaceWidth;
	}
	
}
