package com.talrolix.misp.csp.ui.insure.question;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Touching the input turns it from the error color back to the hint color. Returning false lets
 * the EditText still handle the touch.
 */
class TitleMwtTouchListener implements View.OnTouchListener {
    final QuestionItemView itemView;
    private final EditText input;

    TitleMwtTouchListener(QuestionItemView questionitemview, EditText edittext) {
        itemView = questionitemview;
        input = edittext;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        input.setTextColor(itemView.hintColor);
        input.setHintTextColor(itemView.hintColor);
        return false;
    }
}
