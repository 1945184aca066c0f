/*
 * Opens the owner's date dialog when the value text is tapped, and first resets its color after
 * any error display.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.userquestion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

class DateClickListener implements View.OnClickListener {

    final DateQuestionView owner;

    DateClickListener(DateQuestionView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.valueView.setTextColor(owner.hintColor);
        // For view type "12" on a fresh open, the DatePicker is found inside the dialog window and
        // one inner child is hidden. Type "12" answers keep only year and month.
        if (!owner.datePickerDialog.isShowing()
                && "12".equals(owner.question.getQuesViewType())) {
            owner.datePickerDialog.show();
            // The dialog is shown before the search, so its window and decor view hold the picker
            // to search.
            View decorView = owner.datePickerDialog.getWindow().getDecorView();
            DatePicker datePicker = owner.findDatePicker((ViewGroup) decorView);
            if (datePicker != null) {
                ViewGroup datePickerLayout = (ViewGroup) datePicker.getChildAt(0);
                ViewGroup daySpinnerLayout = (ViewGroup) datePickerLayout.getChildAt(0);
                // This hides the third child of the picker's first nested layout. It relies on
                // that layout having at least three children.
                daySpinnerLayout.getChildAt(2).setVisibility(View.GONE);
            }
        } else {
            owner.datePickerDialog.show();
        }
    }

}
