/*
 * Response carrying a list of ApplyInfo entries; the list reference is stored and returned
 * unchanged, so it is null until set and shares the caller's list.
 */
package com.talrolix.misp.csp.ps.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.io.Serializable;
import java.util.List;

/**
 * 保全受理提交信息列表查询返回对象
 *
 */
public class ApplyListResponseVO extends AbstractResponseVO implements Serializable {

	/**
	 * 受理信息列表
	 */
	private List<ApplyInfo> applyInfos;

	public List<ApplyInfo> getApplyInfos() {
		return applyInfos;
	}

	public void setApplyInfos(List<ApplyInfo> applyInfos) {
		this.applyInfos = applyInfos;
	}

}
