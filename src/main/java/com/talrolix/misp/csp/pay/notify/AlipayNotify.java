/*
 * Maps an Alipay asynchronous payment notification, delivered as XML under a notify root element,
 * onto fields through Nuxeo XMap annotations, where each @XNode names the child element whose text
 * fills that field. Every value, including amounts, times and status, is kept as a raw String, so
 * callers parse what they need. The class has getters but no setters, so the fields are filled by
 * the XMap loader rather than by code in this class.
 */
package com.talrolix.misp.csp.pay.notify;

import org.nuxeo.common.xmap.annotation.XNode;
import org.nuxeo.common.xmap.annotation.XObject;

/**
 * 支付宝异步通知的XML映射对象
 */
@XObject(value="notify")
public class AlipayNotify {
	
	@XNode("payment_type")
	private String paymentType;
	
	@XNode("subject")
	private String subject;
	
	@XNode("trade_no")
	private String tradeNo;
	
	@XNode("buyer_email")
	private String buyerEmail;
	
	@XNode("gmt_create")
	private String gmtCreate;
	
	@XNode("notify_type")
	private String notifyType;
	
	@XNode("quantity")
	private String quantity;
	
	/**
	 * The merchant's own order number, as opposed to tradeNo, which is Alipay's transaction
	 * number.
	 */
	@XNode("out_trade_no")
	private String outTradeNo;
	
	@XNode("notify_time")
	private String notifyTime;
	
	@XNode("seller_id")
	private String sellerId;
	
	/**
	 * Kept as the raw status text; no mapping to an enum or boolean happens here, so callers
	 * compare the string themselves.
	 */
	@XNode("trade_status")
	private String tradeStatus;
	
	@XNode("is_total_fee_adjust")
	private String isTotalFeeAdjust;
	
	/**
	 * The amount arrives as text; parsing it with BigDecimal rather than double keeps the decimal
	 * value exact.
	 */
	@XNode("total_fee")
	private String totalFee;
	
	@XNode("gmt_payment")
	private String gmtPayment;

	@XNode("seller_email")
	private String sellerEmail;

	@XNode("gmt_close")
	private String gmtClose;

	@XNode("price")
	private String price;

	@XNode("buyer_id")
	private String buyerId;

	@XNode("notify_id")
	private String notifyId;

	@XNode("use_coupon")
	private String useCoupon;

	/**
	 * With only getters exposed, ordinary code cannot change a notification's values after it has
	 * been loaded.
	 */
	public String getBuyerEmail() {
		return buyerEmail;
	}

	public String getBuyerId() {
		return buyerId;
	}

	public String getGmtClose() {
		return gmtClose;
	}

	public String getGmtCreate() {
		return gmtCreate;
	}

	public String getGmtPayment() {
		return gmtPayment;
	}

	public String getIsTotalFeeAdjust() {
		return isTotalFeeAdjust;
	}

	public String getNotifyId() {
		return notifyId;
	}

	public String getNotifyTime() {
		return notifyTime;
	}

	public String getNotifyType() {
		return notifyType;
	}

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public String getPrice() {
		return price;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getSellerEmail() {
		return sellerEmail;
	}

	public String getSellerId() {
		return sellerId;
	}

	public String getSubject() {
		return subject;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public String getTradeNo() {
		return tradeNo;
	}

	public String getTradeStatus() {
		return tradeStatus;
	}

	public String getUseCoupon() {
		return useCoupon;
	}


	
}
