/*
 * Response carrying the list of renewal payment items, each a UWRenewDuePayItemVO.
 */
package com.talrolix.misp.csp.renew.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

/** 续期缴费查询
 */
public class UWRenewDuePayListResponseVO extends AbstractResponseVO {

    /**
     * Null until setUwRenewDuePayPolicyList is called; the list is held by reference, not copied.
     */
    private List<UWRenewDuePayItemVO> uwRenewDuePayPolicyList;

    public List<UWRenewDuePayItemVO> getUwRenewDuePayPolicyList() {
        return this.uwRenewDuePayPolicyList;
    }

    public void setUwRenewDuePayPolicyList(final List<UWRenewDuePayItemVO> uwRenewDuePayPolicyList) {
        this.uwRenewDuePayPolicyList = uwRenewDuePayPolicyList;
    }

}
