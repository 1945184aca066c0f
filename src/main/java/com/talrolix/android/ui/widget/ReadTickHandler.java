/*
 * Drives ReadSecondTextView's count: each delayed message shows the current value with two
 * decimals, then asks the view to schedule the next step.
 */
package com.talrolix.android.ui.widget;

import android.os.Handler;
import android.os.Message;

import com.talrolix.android.util.NumberUtils;

class ReadTickHandler extends Handler {
    final ReadSecondTextView textView;

    ReadTickHandler(ReadSecondTextView textView) {
        this.textView = textView;
    }

    @Override
    public void handleMessage(Message msg) {
        textView.setText(NumberUtils.formatDecimal(textView.startValue.doubleValue(), 2));
        textView.readSecond();
    }
}
