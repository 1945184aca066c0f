/*
 * Describes one policy for a detail view: its identity, state, what the holder may do with it,
 * shipping code, attachments and extensible row groups. The flags canViewEPolicy, hasPaperPolicy,
 * needAuth and cancelPolicyExpired are primitive booleans, so any flag the producer never sets
 * reads as false. The two lists are held by reference and stay null when not set.
 */
package com.talrolix.misp.csp.order.vo;

import com.talrolix.misp.csp.product.vo.AttachVO;
import com.talrolix.misp.pub.vo.RowGroupVO;
import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

/** 保单详情ResponseVO
 */
public class PolicyDetailResponseVO extends AbstractResponseVO {

    /*************************基本信息*****************************/

    /** 保单ID */
    private long policyId;
    /** 保单号 */
    private String policyCode;
    /** 保单状态 */
    private String state;
    /** 保单状态说明 */
    private String stateDesc;
    /** 是否可以查看电子保单 */
    private boolean canViewEPolicy;
    /** 是否有纸质保单 */
    private boolean hasPaperPolicy;
    /** 是否需要认证 */
    private boolean needAuth;
    /** 发货单号*/
    private String sendCode;
    /** 附件列表*/
    private List<AttachVO> attachments;
    /**	可扩展项，分组行VO列表*/
    private List<RowGroupVO> rowGroup;
    /** 是否允许退保  true 不允许   false 允许*/
    private boolean cancelPolicyExpired;
    
    

    /**
     * Because the field defaults to false, a response whose setter is never called reports
     * cancellation as allowed.
     */
    public boolean isCancelPolicyExpired() {
		return cancelPolicyExpired;
	}
	public void setCancelPolicyExpired(boolean cancelPolicyExpired) {
		this.cancelPolicyExpired = cancelPolicyExpired;
	}
	/***************************getter  && setter *************************/
    public List<AttachVO> getAttachments() {
        // Returns the stored list itself, so changes a caller makes to it also change this
        // response.
        return attachments;
    }
    public String getPolicyCode() {
        return policyCode;
    }
    /**
     * Primitive long, so a policy id that was never set reads as 0.
     */
    public long getPolicyId() {
        return policyId;
    }
    public List<RowGroupVO> getRowGroup() {
        return rowGroup;
    }
    public String getSendCode() {
        return sendCode;
    }
    /**
     * state holds the raw state value and stateDesc its description; they are set independently,
     * and nothing here keeps them in step.
     */
    public String getState() {
        return state;
    }
    public String getStateDesc() {
        return stateDesc;
    }
    public boolean isCanViewEPolicy() {
        return canViewEPolicy;
    }
    public boolean isHasPaperPolicy() {
        return hasPaperPolicy;
    }
    public boolean isNeedAuth() {
        return needAuth;
    }
    public void setAttachments(List<AttachVO> attachments) {
        this.attachments = attachments;
    }
    public void setCanViewEPolicy(boolean canViewEPolicy) {
        this.canViewEPolicy = canViewEPolicy;
    }
    public void setHasPaperPolicy(boolean hasPaperPolicy) {
        this.hasPaperPolicy = hasPaperPolicy;
    }
    public void setNeedAuth(boolean needAuth) {
        this.needAuth = needAuth;
    }
    public void setPolicyCode(String policyCode) {
        this.policyCode = policyCode;
    }
    public void setPolicyId(long policyId) {
        this.policyId = policyId;
    }
    public void setRowGroup(List<RowGroupVO> rowGroup) {
        this.rowGroup = rowGroup;
    }
    public void setSendCode(String sendCode) {
        this.sendCode = sendCode;
    }
    public void setState(String state) {
        this.state = state;
    }
    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }
}
