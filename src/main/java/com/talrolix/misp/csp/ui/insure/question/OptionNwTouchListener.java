/*
 * Touch handler for "NW" blanks in a question description: a touch sets the field's text and hint
 * to the item's hintColor, the color these blanks are built with, since getAnswers never flags
 * "NW" blanks.
 */
package com.talrolix.misp.csp.ui.insure.question;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class OptionNwTouchListener implements View.OnTouchListener {
    final QuestionItemView itemView;
    private final EditText input;

    OptionNwTouchListener(QuestionItemView questionitemview, EditText edittext) {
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
