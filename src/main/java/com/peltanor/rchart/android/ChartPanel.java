/*
 * Hosts a Chart in an Android view: the view takes its measured size from the chart, feeds size
 * changes back into it, and paints it through a ChartGraphics wrapped around the Canvas. The
 * chart's events trigger redraws. Touch drags pan the chart's offsets inside its virtual area, and
 * a press forwards the touch position and a click to the chart. setChart must run before layout,
 * drawing or dragging, since those paths use the chart without a null check.
 */
package com.peltanor.rchart.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.peltanor.rchart.Chart;
import com.peltanor.rchart.ChartListener;
import com.peltanor.rchart.gc.ChartGraphics;
import com.peltanor.rchart.gc.GraphicsProvider;

public class ChartPanel extends View implements View.OnClickListener, View.OnTouchListener, ChartListener {
	
	public static String TAG = "J4LChart";
    private Chart chart=null;

	/**
	 * A value of -1 means there is no previous point, so the first move sample adds zero delta.
	 * ACTION_DOWN resets both fields to the press position.
	 */
	private float previousX=-1, previousY=-1;

	
	public ChartPanel(Context context) {
		super(context);
		
		setClickable(true);
	    setOnClickListener(this);
	    setOnTouchListener(this);
	    
	}

    protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        

        	setMeasuredDimension(chart.getWidth(), chart.getHeight());            

        
    }

    protected void onSizeChanged (int w, int h, int oldw, int oldh) {
        
        	chart.setWidth(w);        
            chart.setHeight(h);             	
        
    }
	
	
	
	public void onDraw(Canvas c) {
		
		super.onDraw(c);
	

		if (c != null)
	        {
			try{
				
		        ChartGraphics gc = GraphicsProvider.getGraphics(c);
	            chart.doubleBuffering=false;
		        chart.paint(gc);	 
		        gc.dispose();
			}catch (Exception ce){
				Log.e("j4LChart", "j4lChart onDraw exception "+ ce.getMessage(), ce);
			}
	        }
	}

    
	public void paintUserExit(Chart thisChart, ChartGraphics gc) {

	}
	
	/**
	 * Event 4 invalidates directly. Event 1 posts the invalidate to the UI thread through the
	 * context, so the context must be an Activity or the cast throws.
	 */
	public void chartEvent(Chart chart, int event) {
		//Paint if content invalidated
		if (event==4){
			invalidate();
		}
		//Update screen if properties have changed
		if (event==1){
			((Activity) getContext()).runOnUiThread(new Runnable() {
                public void run() {
                    invalidate();
                }
            });
			
			
		}
		
	}


	public Chart getChart() {
		return chart;
	}


	public void setChart(Chart chartSetting) {
		// Unregisters from the old chart so its events stop redrawing this panel.
		if (this.chart!=null)
			chart.removeChartListener(this);
		this.chart=chartSetting;
		this.chart.addChartListener(this);
	}


	public void onClick(View v) {
		if (chart!=null) 
			chart.mouseClick();		
	}
	
	public boolean onTouch(View v, MotionEvent event) {

		int action = event.getActionMasked();
		if (action== MotionEvent.ACTION_MOVE ){

			//Get historical coordinates
		    int historySize = event.getHistorySize();
		    float deltaX, deltaY;
		    // The batched historical samples fill the array in order, and the current position
		    // goes last at index historySize, so every sample of the move is applied.
		    float mPreviousX[] = new float[historySize + 1];
		    float mPreviousY[] = new float[historySize + 1];
		    mPreviousX[historySize] = event.getX();
		    mPreviousY[historySize] = event.getY();
		    
		    if(historySize > 0) {
		        for(int i = 0; i < historySize; i++) {
		            mPreviousX[i] = event.getHistoricalX(i);
		            mPreviousY[i] = event.getHistoricalY(i);
		        }
		    } 
		    
		    
		    //Iterate through historical coordinates, then the current one
		    for(int i = 0; i <= historySize; i++) {
		        float currentX = mPreviousX[i];		        		        		        		        
		        deltaX = 0;
		        // For example, previousX 100 and currentX 112 give deltaX 12, which adds 12 to
		        // offsetX.
		        if (previousX!=-1)
		        	deltaX += (currentX - previousX );
		        previousX = currentX;
		        		        
		        float currentY = mPreviousY[i];		        
            	deltaY=0;
            	if (previousY!=-1)
            		deltaY += (currentY - previousY );
            	previousY = currentY;

            	//update offset, keeping the viewpoint inside the virtual area
            	chart.offsetX+= (int)deltaX;
            	chart.offsetY+= (int)deltaY;

        		// Keeps offsetX in the range 0 to virtualWidth minus width. With virtualWidth 800
        		// and width 300, an offset of 600 clamps to 500. When the virtual area fits in the
        		// view, the offset is forced to 0.
        		int width = chart.getWidth();

            	if (chart.offsetX>chart.virtualWidth-width)
            		chart.offsetX=chart.virtualWidth-width;
            	if (chart.offsetX<0)
            		chart.offsetX=0;
            	if (chart.virtualWidth<=width)
            		chart.offsetX=0;

        		int height = chart.getHeight();

            	if (chart.offsetY>chart.virtualHeight-height)
            		chart.offsetY=chart.virtualHeight-height;
            	if (chart.offsetY<0)
            		chart.offsetY=0;
            	if (chart.virtualHeight<=height)
            		chart.offsetY=0;
            	
        		invalidate();
		    }

		}
		
		
		boolean handled = false;
		
		if (action== MotionEvent.ACTION_DOWN){

			if (chart != null) {
	    		float xD = event.getX();
	    		float yD = event.getY();
	    		previousX=xD;
	    		previousY=yD;
	    		int x=(int)xD;
	    		int y=(int)yD;
	    		chart.mouseMoved(x, y);
	    		chart.mouseClick();
	    		handled = true;
			}				    	
		}
		
		
		// Only a press with a chart set reports the event as handled. Move events return false.
		return handled;
	}

}
