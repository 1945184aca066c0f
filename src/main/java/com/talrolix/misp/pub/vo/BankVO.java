/*
 * Plain serializable pair of a bank code and its description, with no checks on either value.
 */
package com.talrolix.misp.pub.vo;

import java.io.Serializable;

/**
 * 银行：代码与描述
 */
public class BankVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;

	private String desc;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
