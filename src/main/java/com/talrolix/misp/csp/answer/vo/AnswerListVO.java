/*
 * Serializable holder pairing a list of AnswerItemVO entries with one policyCode string; both
 * fields start null and are changed only through the plain setters.
 */
package com.talrolix.misp.csp.answer.vo;

import java.io.Serializable;
import java.util.List;

public class AnswerListVO implements Serializable {
    private List<AnswerItemVO> list;
    private String policyCode;

    public List<AnswerItemVO> getList() {
        return list;
    }

    public String getPolicyCode() {
        return policyCode;
    }

    public void setList(List<AnswerItemVO> list) {
        this.list = list;
    }

    public void setPolicyCode(String policyCode) {
        this.policyCode = policyCode;
    }
}
