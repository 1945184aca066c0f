package com.talrolix.misp.csp.points.vo;

/**
 * 充值积分配置：one recharge choice, its code and the text shown for it.
 */
public class RechargePointConfigVO {

	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

}
