/*
 * Response wrapping a list of claim summaries; despite the field name claimDetailResponseVOs, its
 * elements are ClaimResponseVO, not ClaimDetailResponseVO.
 */
package com.talrolix.misp.csp.claim.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

/**
 * 理赔清单VO
 */
public class ClaimListResponseVO extends AbstractResponseVO {
	private List<ClaimResponseVO> claimDetailResponseVOs;

	public List<ClaimResponseVO> getClaimDetailResponseVOs() {
		return claimDetailResponseVOs;
	}

	public void setClaimDetailResponseVOs(List<ClaimResponseVO> claimDetailResponseVOs) {
		this.claimDetailResponseVOs = claimDetailResponseVOs;
	}

}
