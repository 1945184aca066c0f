package com.talrolix.misp.csp.order.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

/**
 * Response, built on AbstractResponseVO, that reports whether a cancellation succeeded, along with
 * the error text, a policy state and a send code.
 */
public class CancelPolicyExpiredResponseVO extends AbstractResponseVO {
    
    /** 是否退保成功   */
    private boolean isSuccessed;
    /** 具体错误信息   */
    private String errorMsg;
    
    private String policyState;
    
    /** 签收码  */
    private String sendCode;
    
    
    public String getErrorMsg() {
        return errorMsg;
    }
    public String getPolicyState() {
        return policyState;
    }
    public String getSendCode() {
        return sendCode;
    }
    /**
     * The field is named isSuccessed, but the accessor pair is isSuccessed()/setSuccessed(), so
     * JavaBeans-based mappers see a boolean property named successed, which defaults to false
     * until set.
     */
    public boolean isSuccessed() {
        return isSuccessed;
    }
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
    public void setPolicyState(String policyState) {
        this.policyState = policyState;
    }
    public void setSendCode(String sendCode) {
        this.sendCode = sendCode;
    }
    public void setSuccessed(boolean isSuccessed) {
        this.isSuccessed = isSuccessed;
    }    

}
