/*
 * Records one sent activation code for display: the code and its name, when it was sent, activated
 * and ends, and the name and phone number of the friend it was sent to.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.Date;

public class CouponLogVO extends AbstractResponseVO {
	private String activationNumber;// 激活码
	private String activationName;// 激活码名字
	private Date sendTime;// 发送时间
	private Date activationTime;// 激活时间
	private Date endTime; // 结束时间
	private String sendToName;// 被邀好友名字
	private String sendToPhone;// 被邀好友的手机号

	public String getActivationName() {
		return activationName;
	}

	public String getActivationNumber() {
		return activationNumber;
	}

	/**
	 * Each Date getter returns the stored instance, so a caller that changes the returned Date
	 * changes this record too. The setters likewise keep the caller's own instance.
	 */
	public Date getActivationTime() {
		return activationTime;
	}

	/**
	 * Nothing here orders the send, activation and end dates against one another.
	 */
	public Date getEndTime() {
		return endTime;
	}

	public Date getSendTime() {
		return sendTime;
	}

	public String getSendToName() {
		return sendToName;
	}

	public String getSendToPhone() {
		return sendToPhone;
	}

	public void setActivationName(String activationName) {
		this.activationName = activationName;
	}

	public void setActivationNumber(String activationNumber) {
		this.activationNumber = activationNumber;
	}

	public void setActivationTime(Date activationTime) {
		this.activationTime = activationTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public void setSendTime(Date sendTime) {
		this.sendTime = sendTime;
	}

	public void setSendToName(String sendToName) {
		this.sendToName = sendToName;
	}

	public void setSendToPhone(String sendToPhone) {
		this.sendToPhone = sendToPhone;
	}

}
