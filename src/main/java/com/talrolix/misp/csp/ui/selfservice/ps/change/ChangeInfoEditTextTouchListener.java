/*
 * Recolors the given EditText's text and hint to fixed colors on each touch delivered to this
 * listener.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.change;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class ChangeInfoEditTextTouchListener
    implements android.view.View.OnTouchListener
{
    final ChangeInfoActivity activity;
    private final EditText editText;

    ChangeInfoEditTextTouchListener(ChangeInfoActivity changeinfoactivity, EditText edittext)
    {
        activity = changeinfoactivity;
        editText = edittext;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        editText.setTextColor(0xff86c540);
        editText.setHintTextColor(0xffcbcbcb);
        // Returning false leaves the touch unconsumed, so the field still handles it as usual, for
        // example taking focus and placing the cursor.
        return false;
    }
}
