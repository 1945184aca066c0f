/*
 * Restores the owner's input colors when it is touched, clearing any error display from showError.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.userquestion;

import android.view.MotionEvent;
import android.view.View;

class TextTouchListener implements View.OnTouchListener {

    final TextQuestionView owner;

    TextTouchListener(TextQuestionView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        owner.input.setTextColor(owner.hintColor);
        owner.input.setHintTextColor(owner.hintColor);
        // Returning false leaves the touch unconsumed, so the EditText still handles focus and the
        // cursor.
        return false;
    }

}
