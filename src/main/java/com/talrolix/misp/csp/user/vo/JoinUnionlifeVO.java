/*
 * Holds an application to join the company: user id, real name, certification code, organ id,
 * telephone, the id of a bound agent and an apply date.
 */
package com.talrolix.misp.csp.user.vo;

/**
 * 加入公司VO对象
 *
 */
public class JoinUnionlifeVO {

	private Long userId;

	private String realName;

	private String certiCode;// 公司认证码

	private String organId;// 营销机构id

	private String telephone;

    /**
     * A boxed Long like userId, so it can be null, unlike the primitive ids in several other VOs
     * here.
     */
    private Long recommendAgentId; // 绑定代理人Id
    
    /**
     * Kept as a String. No date format is parsed or checked here.
     */
    private String applyDate; // 申请日期
    
	public String getApplyDate() {
		return applyDate;
	}

	public String getCertiCode() {
		return certiCode;
	}

	public String getOrganId() {
		return organId;
	}

	public String getRealName() {
		return realName;
	}


	public Long getRecommendAgentId() {
		return recommendAgentId;
	}

	public String getTelephone() {
		return telephone;
	}

	public Long getUserId() {
		return userId;
	}

	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}

	public void setCertiCode(String certiCode) {
		this.certiCode = certiCode;
	}

	public void setOrganId(String organId) {
		this.organId = organId;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setRecommendAgentId(Long recommendAgentId) {
		this.recommendAgentId = recommendAgentId;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

}
