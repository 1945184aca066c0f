/*
 * Renders a choice question whose options come from the question's item list, and records the
 * chosen item's key as the answer. createView builds the row, a SelectListDialog over items, and
 * the click listener. SelectClickListener opens the dialog; ItemSetListener maps the picked index
 * back into items and calls setValue and setAnswerId. The key sits in the value view's tag and the
 * label in its text, so answer methods need createView to have run.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.userquestion;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectListDialog;
import com.talrolix.misp.csp.user.vo.UserQuestionVO;

import java.util.List;

public class SelectQuestionView extends UserQuestionView {

    /**
     * Text shows the chosen label or the prompt. The tag holds the chosen key.
     */
    TextView valueView;

    SelectListDialog selectDialog;

    /**
     * Filled from question.getItems() in createView. Dialog indexes are looked up in this list.
     */
    List<SelectItemVO> items;

    public SelectQuestionView(Context context, UserQuestionVO question) {
        super(context, question);
    }

    @Override
    public View createView() {
        items = question.getItems();
        RelativeLayout layout = createLayout();

        valueView = new TextView(context);
        valueView.setTextSize(textSize);
        valueView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        valueView.setTextColor(hintColor);
        valueView.setPadding(0, 0, 20, 0);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        lp.addRule(RelativeLayout.RIGHT_OF, question.hashCode());
        lp.setMargins(0, 0, valueMargin, 0);
        layout.addView(valueView, lp);
        // A preset description only sets the text. Without a tag, the question stays unanswered
        // until an item is picked.
        if (question.getQuesValueDesc() != null && !"".equals(question.getQuesValueDesc())) {
            valueView.setText(question.getQuesValueDesc());
        } else {
            valueView.setText("请选择");
        }
        selectDialog = new SelectListDialog(context, R.style.selectDialog, items,
                new ItemSetListener(this));
        valueView.setOnClickListener(new SelectClickListener(this));
        return layout;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setValue(String desc, Object value) {
        valueView.setText(desc);
        // The tag keeps the key object itself; getAnswerValue converts it with toString.
        valueView.setTag(value);
    }

    @Override
    public String getAnswerValue() {
        return valueView.getTag() == null ? null : valueView.getTag().toString();
    }

    @Override
    public boolean isAnswered() {

        // Answered exactly when an item has been picked, since only setValue sets the tag.
        return getAnswerValue() != null;

    }

    @Override
    public void showError() {
        // Only the color changes; the text and any chosen key stay.
        valueView.setTextColor(this.errorColor);
    }

    @Override
    public boolean isVisible() {
        return valueView.isShown();
    }

    @Override
    public String getAnswerId() {
        return answerId;
    }
}
