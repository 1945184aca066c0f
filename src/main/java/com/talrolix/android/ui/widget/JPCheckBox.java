/*
 * A yes/no choice made of two buttons inflated from a layout. It holds a tri-state Boolean: true
 * after the left button, false after the right, and null before either is chosen. Clicks update
 * both button backgrounds and notify the listener. setChecked sets the state from code and
 * refreshes the backgrounds through referShow without notifying the listener.
 */
package com.talrolix.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.pub.R;

public class JPCheckBox extends LinearLayout implements View.OnClickListener {

    private Context context;
    private Button yesBtn;
    private Button noBtn;
    /**
     * Boxed so that null can mean no choice yet; isChecked returns it as is, so callers must check
     * for null before unboxing.
     */
    private Boolean checked;
    private OnJpCheckedListener checkedListener;

    public JPCheckBox(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public JPCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        checked = null;
        // Attaching the inflated layout to this view is what lets the two buttons be found by id
        // right after.
        LayoutInflater.from(context).inflate(R.layout.jp_check_box, this, true);
        yesBtn = (Button) findViewById(R.id.jp_checkbox_left_btn);
        noBtn = (Button) findViewById(R.id.jp_checkbox_right_btn);

        yesBtn.setOnClickListener(this);
        noBtn.setOnClickListener(this);

    }

    /**
     * The _p drawable marks the chosen side; a null state shows both plain drawables.
     */
    private void referShow() {
        if (checked != null) {
            if (checked) {
                yesBtn.setBackgroundResource(R.drawable.jp_check_yes_p);
                noBtn.setBackgroundResource(R.drawable.jp_check_no);
            } else {
                yesBtn.setBackgroundResource(R.drawable.jp_check_yes);
                noBtn.setBackgroundResource(R.drawable.jp_check_no_p);
            }

        } else {
            yesBtn.setBackgroundResource(R.drawable.jp_check_yes);
            noBtn.setBackgroundResource(R.drawable.jp_check_no);
        }
    }

    /**
     * @return the checked
     */
    public Boolean isChecked() {
        return checked;
    }

    /**
     * Sets the same backgrounds referShow would, then reports the new state; a click on the side
     * already chosen still calls the listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.jp_checkbox_left_btn) {
            yesBtn.setBackgroundResource(R.drawable.jp_check_yes_p);
            noBtn.setBackgroundResource(R.drawable.jp_check_no);
            checked = true;
            if (checkedListener != null) {
                checkedListener.onChecked(checked);
            }
        } else if (v.getId() == R.id.jp_checkbox_right_btn) {
            yesBtn.setBackgroundResource(R.drawable.jp_check_yes);
            noBtn.setBackgroundResource(R.drawable.jp_check_no_p);
            checked = false;
            if (checkedListener != null) {
                checkedListener.onChecked(checked);
            }
        }
    }

    /**
     * @param check
     *            the checked state to set, or null for none
     */
    public void setChecked(Boolean check) {
        this.checked = check;
        referShow();
    }

    public void setOnJpCheckedListener(OnJpCheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    /**
     * Called with true or false after a button click only, never from setChecked.
     */
    public interface OnJpCheckedListener {
        void onChecked(Boolean checked);
    }
}
