/*
 * Base class for one identity-check question row. It holds the question and the shared colors and
 * sizes, and builds the label half of the row. Each subclass supplies createView for the answer
 * control, plus the answer, validation and error methods that UserIdentifyActivity calls.
 * Construction registers the instance with QuestionViewFactory, and getContentView builds the
 * control lazily, once.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.userquestion;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.util2.ScreenMetrics;
import com.talrolix.misp.csp.user.vo.UserQuestionVO;

public abstract class UserQuestionView {

    protected Context     context;
    protected UserQuestionVO question;

    protected TextView label;

    protected int titleColor = 0XFFFE0000; // 标题色

    protected int normalColor = 0XFF7D8972; // 正常提示色

    protected int hintColor = 0XFF98CC1B;

    protected int errorColor = 0XFFFE0000; // 错误提示色

    protected int answerColor = 0XFF777D6F; // 答案色

    static protected int labelMargin = 12;

    static protected int valueMargin = 12;

    static protected float textSize = 13.5f;

    /**
     * Set by the subclasses; UserIdentifyActivity sends it with each answer.
     */
    protected String answerId;

    public UserQuestionView(Context context, UserQuestionVO question) {
        this.question = question;
        this.context = context;
        // initView runs inside this constructor, before any subclass fields are assigned, so it
        // may use only the fields set above it.
        initView();
    }

    static {


        // Runs once when the class loads, so later changes to screen width don't affect sizes. For
        // example, width 650 gives textSize 14.0f with both margins left at 12; width 800 gives
        // 15.0f and margins of 14; width 500 or less keeps 13.5f.
        if (ScreenMetrics.getScreenWidth() > 700) {
            textSize = 15.0f;
            labelMargin = 14;
            valueMargin = 14;
        } else if (ScreenMetrics.getScreenWidth() > 600) {
            textSize = 14.0f;
        } else if (ScreenMetrics.getScreenWidth() > 500) {
            textSize = 15.0f;
        } else
            textSize = 13.5f;
    }

    protected RelativeLayout createLayout() {

        RelativeLayout layout = new RelativeLayout(context);
        layout.setBackgroundColor(Color.TRANSPARENT);
        label = new TextView(context);
        // This id, question.hashCode(), is the anchor that each subclass's RIGHT_OF rule uses to
        // place its value control.
        label.setId(question.hashCode());
        label.setTextSize(textSize);
        label.setTextColor(this.answerColor);
        label.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER);
        label.setText(question.getQuestion());
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lp3.setMargins(labelMargin, 0, 0, 0);
        lp3.addRule(RelativeLayout.RIGHT_OF, question.hashCode() + 1);

        layout.addView(label, lp3);

        return layout;

    }

    protected void initView() {
        // The registration key comes from QuestionViewFactory.identity applied to the question's
        // view type.
        QuestionViewFactory.registerControl(QuestionViewFactory.identity(question.getQuesViewType()), this);
    }

    abstract public View createView();

    private View contentView;

    /** The answer control, built by createView once. */
    public View getContentView() {
        if (contentView == null) {
            contentView = createView();
        }
        return contentView;
    }

    public abstract String getAnswerValue();

    public abstract boolean isAnswered();

    public abstract void showError();

    public abstract boolean isVisible();

    public abstract String getAnswerId();
}
