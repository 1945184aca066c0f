/*
 * A TextView that draws a horizontal line through its vertical middle, under the text, until
 * setUnDrawLine turns it off. Line colour and thickness come from the LineView styled attributes,
 * or default to opaque white and 2 px.
 */
package com.talrolix.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.android.pub.R;

public class OldTextView extends TextView {

	private boolean isDrawLine;

	private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	int textColor;
	private int StrokeWidth;

	public OldTextView(Context context) {
		super(context);
		textColor = 0xFFFFFFFF;
		StrokeWidth = 2;
		init();
	}

	public OldTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.LineView);
		// Index 0 of the styled array is the colour and index 1 is the stroke dimension, both with
		// defaults when the attribute is absent.
		textColor = a.getColor(0, 0xFFFFFFFF);
		StrokeWidth = (int) a.getDimension(1,
				2.0f);
		a.recycle();

		init();
	}

	void init() {
		this.isDrawLine = true;
		selectionPaint.setAntiAlias(true);
		selectionPaint.setStrokeWidth(StrokeWidth);
		selectionPaint.setColor(textColor);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (isDrawLine) {
			canvas.save();
			int width = getWidth();
			int height = getHeight();
			// The line is drawn before super.onDraw, so the text paints over it. Integer division
			// puts it at y 20 for a height of 41.
			canvas.drawLine(0, height / 2, width, height / 2, selectionPaint);
			canvas.restore();
		}
		super.onDraw(canvas);
	}

	public void setUnDrawLine() {
		// 设置无画划线
		this.isDrawLine = false;
		invalidate();
	}

}
