/*
 * Renders a free-text question as a single-line, right-aligned EditText whose trimmed contents are
 * the answer. Unlike the date and select views, it sets the answer id from the question when the
 * view is built. Every text answer therefore carries that id whether or not anything was typed.
 * TextTouchListener undoes the error coloring as soon as the field is touched.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.userquestion;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.talrolix.misp.csp.user.vo.UserQuestionVO;

public class TextQuestionView extends UserQuestionView {

    EditText input;

    public TextQuestionView(Context context, UserQuestionVO question) {
        super(context, question);
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    @Override
    public View createView() {

        RelativeLayout layout = createLayout();

        input = new EditText(context);
        input.setPadding(0, 0, 20, 0);
        input.setBackgroundColor(Color.TRANSPARENT);
        input.setTextSize(textSize);
        input.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        input.setHintTextColor(hintColor);
        input.setTextColor(hintColor);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Single-line input with a Done action, so answers hold no line breaks.
        input.setSingleLine(true);
        input.setOnTouchListener(new TextTouchListener(this));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        lp.addRule(RelativeLayout.RIGHT_OF, question.hashCode());
        lp.setMargins(0, 0, valueMargin, 0);
        layout.addView(input, lp);
        if (question.getQuesValueDesc() != null && !"".equals(question.getQuesValueDesc())) {
            // The description becomes only the hint, so it never counts as an answer.
            input.setHint(question.getQuesValueDesc());
        }
        setAnswerId(question.getAnsID());
        return layout;
    }

    @Override
    public String getAnswerValue() {
        // Leading and trailing spaces are dropped, so "  abc " yields "abc".
        return input.getText().toString().trim();
    }

    @Override
    public boolean isAnswered() {

        // Whitespace-only input counts as unanswered.
        return !TextUtils.isEmpty(getAnswerValue().trim());

    }

    @Override
    public void showError() {
        input.setTextColor(this.errorColor);
        // Both the text and the hint switch to the error color, so an empty field still shows the
        // error through its hint.
        input.setHintTextColor(this.errorColor);

    }

    @Override
    public boolean isVisible() {
        return input.isShown();
    }

    @Override
    public String getAnswerId() {
        return answerId;
    }

}
