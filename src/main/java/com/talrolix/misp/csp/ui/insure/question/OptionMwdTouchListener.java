/*
 * Touch handler for "MWD" blanks in a question description: a touch resets the field's text and
 * hint to the item's hintColor, replacing the error color getAnswers may have set.
 */
package com.talrolix.misp.csp.ui.insure.question;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class OptionMwdTouchListener implements View.OnTouchListener {
    final QuestionItemView itemView;
    private final EditText input;

    OptionMwdTouchListener(QuestionItemView questionitemview, EditText edittext) {
        itemView = questionitemview;
        input = edittext;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        input.setTextColor(itemView.hintColor);
        input.setHintTextColor(itemView.hintColor);
        // Returning false leaves the touch unconsumed, so the EditText still handles it normally.
        return false;
    }
}
