/*
 * Serializable holder for one answered question: the question id, a list of answer strings and a
 * yes/no string, all set and read through plain accessors with no checks.
 */
package com.talrolix.misp.csp.product.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 答案
 *
 */
public class QuestionAnswerVO implements Serializable {
    private List<String> answers;
    /**
     * questionId is a boxed Long, so it stays null until setQuestionId is called.
     */
    private Long questionId;
    private String yesNo;

    public List<String> getAnswers() {
        return answers;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public String getYesNo() {
        return yesNo;
    }

    /**
     * The list reference is stored as given, so later changes to the caller's list show through
     * getAnswers.
     */
    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public void setYesNo(String yesNo) {
        this.yesNo = yesNo;
    }
}
