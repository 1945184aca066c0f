/*
 * Pairs a displayable fee status with its code. Both are plain Strings, null until set, and
 * nothing keeps the two consistent, so set them together.
 */
package com.talrolix.misp.csp.renew.vo;

/**
 * @功能：续期 保单缴费状态
 *
 */
public class FeeStatusVO {
	
	private String appFeeStatus;//保单缴费状态
	private String appFeeStatusCode;//保单缴费状态代码
	
	public String getAppFeeStatus() {
		return appFeeStatus;
	}
	public String getAppFeeStatusCode() {
		return appFeeStatusCode;
	}
	public void setAppFeeStatus(String appFeeStatus) {
		this.appFeeStatus = appFeeStatus;
	}
	public void setAppFeeStatusCode(String appFeeStatusCode) {
		this.appFeeStatusCode = appFeeStatusCode;
	}
}
