package com.talrolix.misp.csp.product.vo;

/**
 * 产品详细信息列表vo, 根据产品的ID编号对应唯一的一条产品详细信息
 *
 */
public class SellProductInfoVO {
	/** APP 详情链接 */
	private String appDetailUrl;
	/** APP 投保须知链接 */
	private String appNoticeUrl;
	/** APP 顾客利益 Key */
	private String descriptionKey;
	/** APP 顾客利益 点 */
	private String descriptionPointValue;
	/** APP 顾客利益 描述 */
	private String descriptionValue;
	/** 顾客利益详情链接 */
	private String detailUrl;
	/** 产品投保须知链接 */
	private String noticeUrl;
	/** 产品ID */
	private Long productId;
	/** 微信 详情链接 */
	private String wxDetailUrl;
	/** 微信 产品投保须知链接 */
	private String wxNoticeUrl;
	
	/**
	 * @return the appDetailUrl
	 */
	public String getAppDetailUrl() {
		// Unlike SellProductECVO, this class is not Serializable; every field starts as null and
		// the setters store values unchecked.
		return appDetailUrl;
	}
	/**
	 * @return the appNoticeUrl
	 */
	public String getAppNoticeUrl() {
		return appNoticeUrl;
	}
	/**
	 * @return the descriptionKey
	 */
	public String getDescriptionKey() {
		return descriptionKey;
	}
	/**
	 * @return the descriptionPointValue
	 */
	public String getDescriptionPointValue() {
		// descriptionPointValue is a String, so any numeric use must parse it first.
		return descriptionPointValue;
	}
	/**
	 * @return the descriptionValue
	 */
	public String getDescriptionValue() {
		return descriptionValue;
	}
	/**
	 * @return the detailUrl
	 */
	public String getDetailUrl() {
		// detailUrl, appDetailUrl and wxDetailUrl are independent fields, so setting one never
		// fills the others, and the same holds for the three notice links.
		return detailUrl;
	}
	/**
	 * @return the noticeUrl
	 */
	public String getNoticeUrl() {
		return noticeUrl;
	}
	/**
	 * @return the productId
	 */
	public Long getProductId() {
		// productId is a Long and may be null; this class does not enforce the one entry per
		// product id that its comment states.
		return productId;
	}
	/**
	 * @return the wxDetailUrl
	 */
	public String getWxDetailUrl() {
		return wxDetailUrl;
	}
	/**
	 * @return the wxNoticeUrl
	 */
	public String getWxNoticeUrl() {
		return wxNoticeUrl;
	}
	/**
	 * @param appDetailUrl the appDetailUrl to set
	 */
	public void setAppDetailUrl(String appDetailUrl) {
		this.appDetailUrl = appDetailUrl;
	}
	/**
	 * @param appNoticeUrl the appNoticeUrl to set
	 */
	public void setAppNoticeUrl(String appNoticeUrl) {
		this.appNoticeUrl = appNoticeUrl;
	}
	/**
	 * @param descriptionKey the descriptionKey to set
	 */
	public void setDescriptionKey(String descriptionKey) {
		this.descriptionKey = descriptionKey;
	}
	/**
	 * @param descriptionPointValue the descriptionPointValue to set
	 */
	public void setDescriptionPointValue(String descriptionPointValue) {
		this.descriptionPointValue = descriptionPointValue;
	}
	/**
	 * @param descriptionValue the descriptionValue to set
	 */
	public void setDescriptionValue(String descriptionValue) {
		this.descriptionValue = descriptionValue;
	}
	/**
	 * @param detailUrl the detailUrl to set
	 */
	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}
	/**
	 * @param noticeUrl the noticeUrl to set
	 */
	public void setNoticeUrl(String noticeUrl) {
		this.noticeUrl = noticeUrl;
	}
	/**
	 * @param productId the productId to set
	 */
	public void setProductId(Long productId) {
		this.productId = productId;
	}
	/**
	 * @param wxDetailUrl the wxDetailUrl to set
	 */
	public void setWxDetailUrl(String wxDetailUrl) {
		this.wxDetailUrl = wxDetailUrl;
	}
	/**
	 * @param wxNoticeUrl the wxNoticeUrl to set
	 */
	public void setWxNoticeUrl(String wxNoticeUrl) {
		this.wxNoticeUrl = wxNoticeUrl;
	}
	
	
}
