/*
 * Response for identity verification. It adds no fields, so all it returns comes from
 * AbstractResponseVO.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

public class UserIdentifyVerifyResponseVO extends AbstractResponseVO {

}
