/*
 * Response with no fields of its own, for calls whose answer is only the result fields of
 * AbstractResponseVO.
 */
package com.talrolix.misp.pub.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

/**
 * 通用返回数据：只有返回码与提示
 */
public class CommonResponseVO extends AbstractResponseVO {

	private static final long serialVersionUID = 1L;
}
