/*
 * Carries one beneficiary name as a serializable bean; the name is null until set and is stored
 * unchecked.
 */
package com.talrolix.misp.csp.renew.vo;

import java.io.Serializable;

/**
 * @功能：续期 受益人信息
 *
 */
public class BnfVO implements Serializable{

	private String bnfName;//受益人名字

	public String getBnfName() {
		return bnfName;
	}
	public void setBnfName(String bnfName) {
		this.bnfName = bnfName;
	}
}
