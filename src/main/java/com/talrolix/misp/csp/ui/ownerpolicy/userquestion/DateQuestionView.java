/*
 * Renders a date question as a row with tappable, right-aligned value text, and keeps the chosen
 * date as the answer. createView builds the label row from the base class, adds the value text,
 * and wires up a DateSelectDialog and a click listener that both point back at this view.
 * DateClickListener opens the dialog; DateSetListener formats the picked date and calls setValue
 * and setAnswerId. The answer lives in the value view's tag, so the answer methods need createView
 * to have run first.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.userquestion;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.insure.fields.select.DateSelectDialog;
import com.talrolix.misp.csp.user.vo.UserQuestionVO;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateQuestionView extends UserQuestionView {
    private static final String TAG = DateQuestionView.class.getSimpleName();

    /**
     * Shows the chosen date or the prompt. Its tag, not its text, holds the answer string.
     */
    TextView valueView;

    /**
     * Created in createView and shared with DateClickListener, which shows the dialog and searches
     * its window.
     */
    DateSelectDialog datePickerDialog;

    public DateQuestionView(Context context, UserQuestionVO question) {
        super(context, question);
    }

    @Override
    public View createView() {

        RelativeLayout layout = createLayout();

        valueView = new TextView(context);
        valueView.setTextSize(textSize);
        valueView.setHintTextColor(hintColor);
        valueView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        // Text starts in the hint color. DateClickListener restores this color after showError has
        // switched to the error color.
        valueView.setTextColor(hintColor);
        valueView.setPadding(0, 0, 20, 0);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        // Places the value to the right of the label, whose id createLayout sets to
        // question.hashCode().
        lp.addRule(RelativeLayout.RIGHT_OF, question.hashCode());
        lp.setMargins(0, 0, valueMargin, 0);
        layout.addView(valueView, lp);
        // A non-empty description only fills the text. The tag stays unset, so isAnswered is false
        // until a date is picked.
        if (question.getQuesValueDesc() != null && !"".equals(question.getQuesValueDesc())) {
            valueView.setText(question.getQuesValueDesc());
        } else {
            valueView.setHint("请选择");
        }
        datePickerDialog = new DateSelectDialog(context, R.style.selectDialog,
                new DateSetListener(this));
        valueView.setOnClickListener(new DateClickListener(this));
        return layout;
    }

    /**
     * Searches depth-first in child order and returns the first DatePicker found. Returns null
     * when group is null or holds none.
     */
    DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }

    public String formatDate(Date date) {

        // Builds a new formatter on each call. The pattern gives zero-padded month and day, and is
        // used for view type "04".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);

    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setValue(String desc, Object value) {
        valueView.setText(desc);
        // The tag stores value.toString(), so value must not be null. That string becomes
        // getAnswerValue's result.
        valueView.setTag(value.toString());
    }

    public String formatYearMonth(Date date) {

        // Year and month only, used for view type "12".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(date);

    }

    @Override
    public String getAnswerValue() {
        // Returns null until setValue has run at least once.
        return valueView.getTag() == null ? null : valueView.getTag().toString();
    }

    @Override
    public boolean isAnswered() {
        // A question counts as answered exactly when a tag is set. The result is logged either
        // way.
        boolean isAnswer = false;
        if (getAnswerValue() != null) {
            isAnswer = true;
            Log.e(TAG, getAnswerValue());
        } else {
            Log.e(TAG, "false");
        }
        return isAnswer;
    }

    @Override
    public void showError() {
        Log.e(TAG, "showWrong");
        // Only the text and its color change; the tag is kept. A date picked earlier therefore
        // still counts as answered.
        valueView.setTextColor(this.errorColor);
        valueView.setText("请选择");

    }

    @Override
    public boolean isVisible() {

        // isShown is false when this view or an ancestor is not visible, or when the view is
        // detached. UserIdentifyActivity uses this to skip hidden rows.
        return valueView.isShown();
    }

    @Override
    public String getAnswerId() {
        return answerId;
    }

}
