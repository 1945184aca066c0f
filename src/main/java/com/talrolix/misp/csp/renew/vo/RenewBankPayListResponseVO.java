/*
 * Response to a bank deduction submission: whether the original account was used, and an error
 * code when the service fails.
 */
package com.talrolix.misp.csp.renew.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

/**
 * @功能： 我的保单提交银行扣款结果
 *
 */
public class RenewBankPayListResponseVO extends AbstractResponseVO{
	
	/**
	 * A primitive, so it reads false whenever it was never set.
	 */
	private boolean originalAccount; // 是否原账号
	private String errorCode; // 服务失败错误代码
	
	
	
	public String getErrorCode() {
		return errorCode;
	}
	public boolean isOriginalAccount() {
		return originalAccount;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public void setOriginalAccount(boolean originalAccount) {
		this.originalAccount = originalAccount;
	}
	

	
	
}
