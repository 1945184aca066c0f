/*
 * Draws a row of dot bitmaps, one per item, where the dot at the current selection uses the
 * selected bitmap and every other dot uses the unselected one. Both bitmaps are decoded lazily, in
 * whichever of onMeasure or onDraw runs first. They come from the resources given to setDrawable,
 * or else from built-in drawables. The selected bitmap's size sets the slot width and height that
 * both measuring and drawing use. setCount asks for a new layout so the measured width follows the
 * count, while setSelection only redraws.
 */
package com.talrolix.android.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.android.pub.R;

public class FlowIndicator extends View {

    private int totalCount; //总数
    private int selection; //当前选择
    /**
     * Set from the selected bitmap in onMeasure, so unselected dots are spaced as if they were the
     * same size.
     */
    private int width;  //单个图片宽度
    private int height; //单个图片高度
    /**
     * Gap in pixels between neighbouring dots; the row width includes it count - 1 times.
     */
    private int spaceWidth = 3;  //图片间距
    
    private Paint mPaintStroke;
    private Bitmap selectedBitmap;
    private Bitmap unSelectedBitmap;
    /**
     * -1 means no custom resource was given, so the built-in drawable is decoded instead.
     */
    private int selectRes = -1;
    private int unSelectRes = -1;
    
    
    public FlowIndicator(Context context) {
        super(context);
        init();
    }

    public FlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintStroke.setAntiAlias(true);
    }
    
    /**
     * Wraps the bitmap height plus vertical padding, capped by the parent's size under AT_MOST;
     * under EXACTLY the parent's size is used as is.
     */
    private int measureHeight(int heightMeasureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (specMode) {
        case MeasureSpec.UNSPECIFIED:
            result = getPaddingTop() + height + getPaddingBottom();
            break;
        case MeasureSpec.AT_MOST: 
            result = Math.min(getPaddingTop() + height + getPaddingBottom(), specSize);
            break;
        case MeasureSpec.EXACTLY:
            result = specSize;
            break;
        }
        return result;
    }
    
    private int measureWidth(int widthMeasureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (specMode) {
        case MeasureSpec.UNSPECIFIED:
            // Example: 4 dots 10 px wide with 3 px gaps and no padding give 4*10 + 3*3 = 49.
            result = totalCount * width + (totalCount - 1) * spaceWidth + getPaddingLeft() + getPaddingRight();
            break;
        case MeasureSpec.AT_MOST:
            result = Math.min(totalCount * width + (totalCount - 1) * spaceWidth + getPaddingLeft() + getPaddingRight(), specSize);
            break;
        case MeasureSpec.EXACTLY:
            result = specSize;
            break;
        }
        return result;
    }
    

    @Override
    protected void onDraw(Canvas canvas) {
        // A decoded bitmap is kept from then on, so setDrawable only changes the look if it is
        // called before the first measure or draw.
        if(unSelectedBitmap == null){
            if(unSelectRes != -1){
                unSelectedBitmap = BitmapFactory.decodeResource(getResources(), unSelectRes);
            }else{
                unSelectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flow_point_us);
            }
        }
        if(selectedBitmap == null){
            if(selectRes != -1){
                selectedBitmap = BitmapFactory.decodeResource(getResources(), selectRes);
            }else{
                selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flow_point_s);
            }
        }
        
        if (totalCount > 0) {
            // Centres the row in the full view width; e.g. a width of 100 and a 49 px row give
            // marginLeft (100 - 49)/2 = 25, and dots start at 25, 38, 51 and 64.
            int marginLeft = (getWidth() - (width*totalCount + spaceWidth*(totalCount-1)))/2 ;
            for(int i=0; i<totalCount; i++){
               int left = marginLeft + width*i + spaceWidth*i;
               // A selection outside 0..totalCount-1 matches no index, so every dot is drawn
               // unselected.
               if(i == selection){
                   canvas.drawBitmap(selectedBitmap, left, getPaddingTop(), mPaintStroke);
               }else {
                   canvas.drawBitmap(unSelectedBitmap, left, getPaddingTop(), mPaintStroke);
               }
            }
        }
        super.onDraw(canvas);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring usually runs before the first draw and needs the bitmap size, so decoding is
        // repeated here.
        if(unSelectedBitmap == null){
            if(unSelectRes != -1){
                unSelectedBitmap = BitmapFactory.decodeResource(getResources(), unSelectRes);
            }else{
                unSelectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flow_point_us);
            }
        }
        if(selectedBitmap == null){
            if(selectRes != -1){
                selectedBitmap = BitmapFactory.decodeResource(getResources(), selectRes);
            }else{
                selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flow_point_s);
            }
        }
        height = selectedBitmap.getHeight();
        width = selectedBitmap.getWidth();
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }
    
    
    /**
     * requestLayout is needed because the measured width depends on the count.
     */
    public void setCount(int count) {
        totalCount = count;
        requestLayout();
        invalidate(); 
    }
    
    public void setDrawable(int selectRes,int unSelectRes){
        this.selectRes=selectRes;
        this.unSelectRes=unSelectRes;
    }
    
    /**
     * Only redraws, since the measured size does not depend on the selection.
     */
    public void setSelection(int selection) {
        this.selection = selection;
        invalidate();
    }
    
    
    /**
     * Neither relayouts nor redraws; the new gap is used by the next measure and draw.
     */
    public void setSpaceWidth(int spaceWidth){
        this.spaceWidth=spaceWidth;
    }
    
}
