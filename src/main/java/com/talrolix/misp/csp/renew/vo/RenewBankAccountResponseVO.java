/*
 * Response bean listing the bank cards on file for renewal, plus one account name shared by all of
 * them.
 */
package com.talrolix.misp.csp.renew.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.io.Serializable;
import java.util.List;

/**
 * @功能：我的保单续期账号管理信息
 *
 */
public class RenewBankAccountResponseVO extends AbstractResponseVO implements Serializable{
	
	/**
	 * The getter returns the same reference the setter received, so edits made through either side
	 * change this response. The field is null, not empty, until set.
	 */
	private List<RenewBankItemVO> bankItems; //银行卡信息 
	private String accountName; //账户名

	public List<RenewBankItemVO> getBankItems() {
		return bankItems;
	}
	public void setBankItems(List<RenewBankItemVO> bankItems) {
		this.bankItems = bankItems;
	}
	public String getAccountName() {
		return accountName;
	}
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
}
