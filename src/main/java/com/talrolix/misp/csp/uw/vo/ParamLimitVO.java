/*
 * Serializable holder for one age-limit rule applied before a premium trial calculation: an age
 * range, a limit type and value, a coverage period and a product item id. The type and flag fields
 * hold string codes rather than booleans or enums, so callers compare them as strings such as "0"
 * and "1". No checks are made, so the minimum and maximum may be null or out of order.
 */
package com.talrolix.misp.csp.uw.vo;

import java.io.Serializable;

/**
 * @Desc 此Vo用于对投保人的年龄进行上下限判断
 */
public class ParamLimitVO  implements Serializable{
	private String coverage;//保险期间(年或天)
    private String isCheckCalcPrem;//是否调用计算保费,“0”不调用,“1”调用
    private String limitDesc;//限制备注
    private String limitType;//限制类型,“0”是产品保费试算前检查（用保险期间和产品条款Id）；“1”是年限型产品保费试算前检查
    /**
     * Boxed Integer: null when unset, so unboxing it into an int throws NullPointerException.
     */
    private Integer maxAge;//最大年龄
    private Integer minAge;//最小年龄
    private String paramValue;//限制值
    private Long productItemId;//产品条款分类Id
	public String getCoverage() {
		return coverage;
	}
	public String getIsCheckCalcPrem() {
		return isCheckCalcPrem;
	}
	public String getLimitDesc() {
		return limitDesc;
	}
	public String getLimitType() {
		return limitType;
	}
	public Integer getMaxAge() {
		return maxAge;
	}
	public Integer getMinAge() {
		return minAge;
	}
	public String getParamValue() {
		return paramValue;
	}
	public Long getProductItemId() {
		return productItemId;
	}
	public void setCoverage(String coverage) {
		this.coverage = coverage;
	}
	public void setIsCheckCalcPrem(String isCheckCalcPrem) {
		this.isCheckCalcPrem = isCheckCalcPrem;
	}
	public void setLimitDesc(String limitDesc) {
		this.limitDesc = limitDesc;
	}
	public void setLimitType(String limitType) {
		this.limitType = limitType;
	}
	public void setMaxAge(Integer maxAge) {
		this.maxAge = maxAge;
	}
	public void setMinAge(Integer minAge) {
		this.minAge = minAge;
	}
	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}
	public void setProductItemId(Long productItemId) {
		this.productItemId = productItemId;
	}

}
