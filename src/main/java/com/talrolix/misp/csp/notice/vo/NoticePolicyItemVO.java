/*
 * One sent notice item with a send time, a product name and id, a policy code, a file name and
 * innerID, all Strings. NoticePolicyResponseVO collects these items in noticePolicyList.
 */
package com.talrolix.misp.csp.notice.vo;

import java.io.Serializable;

public class NoticePolicyItemVO implements Serializable{
	private String sendTime;
	private String productName;
	private String policyCode;
	/**
	 * fileName and innerID are plain text with no checks here; NoticeRequestVO carries its own
	 * innerID field, and nothing in this class links the two.
	 */
	private String fileName;
	private String innerID;
	private String productId;
	
	public String getFileName() {
		return fileName;
	}
	public String getInnerID() {
		return innerID;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	
	public String getProductName() {
		return productName;
	}
	
	public String getProductId() {
		return productId;
	}
	public String getSendTime() {
		return sendTime;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public void setInnerID(String innerID) {
		this.innerID = innerID;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	
	public void setProductName(String productName) {
		this.productName = productName;
	}
	
	
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}
	
	
	
}
