/*
 * Serializable pair of strings recording one case status and its operation time;
 * ClaimDetailResponseVO keeps a list of these in allCaseStatus.
 */
package com.talrolix.misp.csp.claim.vo;

import java.io.Serializable;

public class CaseState implements Serializable {
    private String caseStatus;
    private String operationTime;

    public String getCaseStatus() {
        return caseStatus;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public void setCaseStatus(String caseStatus) {
        this.caseStatus = caseStatus;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }
}
