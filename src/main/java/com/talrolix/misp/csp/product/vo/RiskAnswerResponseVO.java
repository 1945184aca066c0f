/*
 * Response describing a risk result: a point range from minPoint to maxPoint, a name, an owner
 * description, and a risk level with its own description text, carried over AbstractResponseVO.
 */
package com.talrolix.misp.csp.product.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

public class RiskAnswerResponseVO extends AbstractResponseVO {
	/**
	 * Both bounds are primitive doubles that default to 0.0, and these setters do not check that
	 * minPoint stays at or below maxPoint.
	 */
	private double minPoint;
	private double maxPoint;
	private String name;
	private String ownerDescription;
	/**
	 * riskLevel and riskLevelDesc are separate strings, so setting one leaves the other unchanged.
	 */
	private String riskLevel;
	private String riskLevelDesc;
	public double getMaxPoint() {
		return maxPoint;
	}
	public double getMinPoint() {
		return minPoint;
	}
	public String getName() {
		return name;
	}
	public String getOwnerDescription() {
		return ownerDescription;
	}
	public String getRiskLevel() {
		return riskLevel;
	}
	public String getRiskLevelDesc() {
		return riskLevelDesc;
	}
	public void setMaxPoint(double maxPoint) {
		this.maxPoint = maxPoint;
	}
	public void setMinPoint(double minPoint) {
		this.minPoint = minPoint;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOwnerDescription(String ownerDescription) {
		this.ownerDescription = ownerDescription;
	}
	public void setRiskLevel(String riskLevel) {
		this.riskLevel = riskLevel;
	}
	public void setRiskLevelDesc(String riskLevelDesc) {
		this.riskLevelDesc = riskLevelDesc;
	}
	
	
}
