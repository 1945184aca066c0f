/*
 * Gathers what one insurance application needs into a single object: the holder, insured and
 * beneficiaries, the policy-level PolicyVO, the list of ProductVO entries, and order and user
 * identifiers. It performs no logic; getters and setters pass references straight through, so
 * nested objects are shared with callers rather than copied.
 */
package com.talrolix.misp.csp.order.vo;

import java.util.List;

public class ProposalVO {
	private BeneficiariesVO benefs;
	private HolderVO holder;
	private InsuredVO insured;
	/**
	 * A flag stored as a String; any value, including null, is kept as given.
	 */
	private String isGift;
	private String orderCode; //订单号
	private Long orderId; //订单id
	private PolicyVO policy;  
	/**
	 * Null until set; nothing here requires at least one product or checks the entries against
	 * sellProductId.
	 */
	private List<ProductVO> products;
	private Long sellProductId; //销售产品id
	private String transNo;
	private Long userId;
	
	public BeneficiariesVO getBenefs() {
		return benefs;
	}
	
	public HolderVO getHolder() {
		return holder;
	}
	public InsuredVO getInsured() {
		return insured;
	}
	public String getIsGift() {
		return isGift;
	}
	public String getOrderCode() {
		return orderCode;
	}
	public Long getOrderId() {
		return orderId;
	}
	public PolicyVO getPolicy() {
		return policy;
	}
	public List<ProductVO> getProducts() {
		return products;
	}
	public Long getSellProductId() {
		return sellProductId;
	}
	public String getTransNo() {
		return transNo;
	}
	public Long getUserId() {
		return userId;
	}
	public void setBenefs(BeneficiariesVO benefs) {
		this.benefs = benefs;
	}
	public void setHolder(HolderVO holder) {
		this.holder = holder;
	}
	public void setInsured(InsuredVO insured) {
		this.insured = insured;
	}
	
	public void setIsGift(String isGift) {
		this.isGift = isGift;
	}
	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public void setPolicy(PolicyVO policy) {
		this.policy = policy;
	}
	public void setProducts(List<ProductVO> products) {
		this.products = products;
	}
	public void setSellProductId(Long sellProductId) {
		this.sellProductId = sellProductId;
	}
	public void setTransNo(String transNo) {
		this.transNo = transNo;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	
}
