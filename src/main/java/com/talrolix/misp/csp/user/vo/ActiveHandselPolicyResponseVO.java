/*
 * Returns the outcome of activating a gifted policy to the client: text messages for the
 * activation and gift steps, a next-step value, a policy id, a user id and a user token.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

public class ActiveHandselPolicyResponseVO extends AbstractResponseVO {

	// 保单activateCode的结果描述
	private String activateCodeMsg;
	// 保单赠送的结果描述
	private String handselMsg;
	// 下一步
	private String nextStep;

	/**
	 * Both ids are primitive longs, so an unset id reads as 0, and a caller cannot tell it apart
	 * from a real id of 0.
	 */
	private long policyId;
	private long userId;
	private String userToken;

	public String getActivateCodeMsg() {
		return activateCodeMsg;
	}

	public String getHandselMsg() {
		return handselMsg;
	}

	public String getNextStep() {
		return nextStep;
	}

	public long getPolicyId() {
		return policyId;
	}

	public long getUserId() {
		return userId;
	}

	public String getUserToken() {
		return userToken;
	}

	public void setActivateCodeMsg(String activateCodeMsg) {
		this.activateCodeMsg = activateCodeMsg;
	}

	public void setHandselMsg(String handselMsg) {
		this.handselMsg = handselMsg;
	}

	public void setNextStep(String nextStep) {
		this.nextStep = nextStep;
	}

	public void setPolicyId(long policyId) {
		this.policyId = policyId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

}
