/*
 * Adds no fields of its own, so all its content is inherited from AbstractResponseVO.
 */
package com.talrolix.misp.csp.renew.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

public class UWRenewPayResponseVO extends AbstractResponseVO {

}
