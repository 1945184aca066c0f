/*
 * Counts a number shown in a TextView from a start value toward an end value in fixed decimal
 * steps. start stores the values as BigDecimal and calls readSecond, which posts a delayed message
 * and advances startValue. ReadTickHandler then displays startValue and calls readSecond again,
 * until readSecond shows endValue instead.
 */
package com.talrolix.android.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.talrolix.android.util.NumberUtils;

import java.math.BigDecimal;

public class ReadSecondTextView extends TextView {
    private Handler handler = new ReadTickHandler(this);
    /**
     * Package-private so ReadTickHandler can read it; it holds the value already advanced for the
     * pending tick.
     */
    BigDecimal startValue;
    private BigDecimal endValue;
    private BigDecimal stepValue;
    private int readSpeed;
    private boolean isStop;
    private ReadMode readMode;

    public ReadSecondTextView(Context context) {
        super(context);
    }

    public ReadSecondTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call schedules the next tick and then steps startValue; ReadTickHandler shows that
     * value and calls back. The loop ends when the next step would pass endValue, stop() was
     * called, or the step is zero; in each case endValue is shown.
     */
    final void readSecond() {
        switch (readMode) {
            case ADD:
                // Example: start 0, end 1, step 0.3: the ticks show 0.30, 0.60 and 0.90, then 1.2
                // would pass 1, so 1.00 is shown at once.
                if (startValue.add(stepValue).doubleValue() <= endValue.doubleValue() && !isStop && stepValue.doubleValue() != 0) {
                    handler.sendEmptyMessageDelayed(0, readSpeed);
                    startValue = startValue.add(stepValue);
                }else{
                    setText(NumberUtils.formatDecimal(endValue.doubleValue(),2));
                }
                break;
            case MINUS:
                if (startValue.subtract(stepValue).doubleValue() >= endValue.doubleValue() && !isStop && stepValue.doubleValue() != 0) {
                    handler.sendEmptyMessageDelayed(0, readSpeed);
                    startValue = startValue.subtract(stepValue);
                }else{
                    setText(NumberUtils.formatDecimal(endValue.doubleValue(),2));
                }
                break;
        }
    }

    public void start(Double startValue, Double endValue, Double stepValue, int readSpeed, ReadMode readMode) {
        // Drops any tick still queued from an earlier run, so two loops never advance the same
        // value.
        handler.removeMessages(0);
        this.readSpeed = readSpeed;
        // Going through the Double's decimal string keeps a value like 0.1 exact instead of its
        // binary expansion. A null argument becomes "null", which BigDecimal rejects with a
        // NumberFormatException.
        this.startValue = new BigDecimal(startValue + "");
        this.endValue = new BigDecimal(endValue + "");
        this.stepValue = new BigDecimal(stepValue + "");
        this.readMode = readMode;
        isStop = false;
        readSecond();
    }

    public void start(Double startValue, Double endValue, Double stepValue, ReadMode readMode) {
        handler.removeMessages(0);
        // 1000/25 gives a 40 ms delay, about 25 ticks per second.
        this.readSpeed = 1000/25;
        this.startValue = new BigDecimal(startValue + "");
        this.endValue = new BigDecimal(endValue + "");
        this.stepValue = new BigDecimal(stepValue + "");
        this.readMode = readMode;
        isStop = false;
        readSecond();
    }

    public void stop() {
        isStop = true;
    }

    public enum ReadMode {
        ADD, MINUS;
    }
}
