package com.talrolix.misp.csp.ui.insure.question;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * A touch restores the hint color after an error mark. Returning false keeps normal focus and
 * cursor handling.
 */
class TitleNwTouchListener implements View.OnTouchListener {
    final QuestionItemView itemView;
    private final EditText input;

    TitleNwTouchListener(QuestionItemView questionitemview, EditText edittext) {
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
