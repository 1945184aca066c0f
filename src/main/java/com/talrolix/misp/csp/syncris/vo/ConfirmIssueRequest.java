/*
 * Serializable request holding a policy code, a received premium amount as BigDecimal and a send
 * type string, each with a plain getter and setter.
 */
package com.talrolix.misp.csp.syncris.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 确认签发 请求 对象
 * 
 * 
 */
public class ConfirmIssueRequest implements Serializable {

    /**
     * 保单号
     */
    private String     policyCode;

    /**
     * 实收金额
     */
    private BigDecimal premAmount;

    /**
     * 发送类型
     */
    private String     sendCode;

    /** @see policyCode */
    public String getPolicyCode() {
        return this.policyCode;
    }

    /** @see premAmount */
    public BigDecimal getPremAmount() {
        return this.premAmount;
    }

    /** @see sendCode */
    public String getSendCode() {
        return this.sendCode;
    }

    /** @see policyCode */
    public void setPolicyCode(String policyCode) {
        this.policyCode = policyCode;
    }

    /** @see premAmount */
    public void setPremAmount(BigDecimal premAmount) {
        // Stored as given, including null or any scale; under equals, 10.0 and 10.00 differ, so
        // compare amounts with compareTo.
        this.premAmount = premAmount;
    }

    /** @see sendCode */
    public void setSendCode(String sendCode) {
        this.sendCode = sendCode;
    }

}
