/*
 * Creates a QuestionItemView for one QuestionVO in a given group, passing the context and groupId
 * straight through with no registration or caching.
 */
package com.talrolix.misp.csp.ui.insure.support;

import android.content.Context;

import com.talrolix.misp.csp.product.vo.QuestionVO;
import com.talrolix.misp.csp.ui.insure.question.QuestionItemView;

public class QuestionViewFactory {

    public static QuestionItemView createQuestionView(Context context, QuestionVO question, int groupId) {
        return new QuestionItemView(context, question, groupId);
    }

}
