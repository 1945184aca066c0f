/*
 * Request with no fields of its own; it sends only what AbstractRequestVO carries.
 */
package com.talrolix.misp.pub.loading.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

/**
 * 历史启动图请求
 */
public class LoadingHistoryRequestVO extends AbstractRequestVO {

	private static final long serialVersionUID = 1L;
}
