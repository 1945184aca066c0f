package com.talrolix.misp.csp.syncris.vo;

/**
 * 犹豫期申请注销 请求 对象
 * 
 * 
 */
public class HesitateCancelRequest {

    /**
     * 退保日期
     */
    private String cancelDate;

    /**
     * This class does not implement Serializable. Writing it with Java serialization, directly or
     * as a field of a Serializable object, throws NotSerializableException.
     */
    private String importLife;

    /**
     * 保单号
     */
    private String policyCode;

    /**
     * 发送类型
     */
    private String sendCode;

    /** @see cancelDate */
    public String getCancelDate() {
        return cancelDate;
    }

    /** @see importLife */
    public String getImportLife() {
        return importLife;
    }

    /** @see policyCode */
    public String getPolicyCode() {
        return policyCode;
    }

    /** @see sendCode */
    public String getSendCode() {
        return sendCode;
    }

    /** @see cancelDate */
    public void setCancelDate(String cancelDate) {
        // cancelDate is a String; its date format is not checked here.
        this.cancelDate = cancelDate;
    }

    /** @see importLife */
    public void setImportLife(String importLife) {
        this.importLife = importLife;
    }

    /** @see policyCode */
    public void setPolicyCode(String policyCode) {
        this.policyCode = policyCode;
    }

    /** @see sendCode */
    public void setSendCode(String sendCode) {
        this.sendCode = sendCode;
    }

}
