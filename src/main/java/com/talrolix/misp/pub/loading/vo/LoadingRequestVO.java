/*
 * Request with no fields of its own beyond AbstractRequestVO.
 */
package com.talrolix.misp.pub.loading.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

/**
 * 启动图请求
 */
public class LoadingRequestVO extends AbstractRequestVO {

	private static final long serialVersionUID = 1L;
}
