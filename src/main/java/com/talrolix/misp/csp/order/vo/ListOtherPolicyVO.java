/*
 * Response built on AbstractResponseVO that carries a list of OtherPolicyDetailVO entries.
 */
package com.talrolix.misp.csp.order.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

public class ListOtherPolicyVO extends AbstractResponseVO {

    /**
     * The field has no access modifier, so classes in this package can read or replace it directly
     * without the accessors.
     */
    List<OtherPolicyDetailVO> list;

    public List<OtherPolicyDetailVO> getList() {
        return list;
    }

    public void setList(List<OtherPolicyDetailVO> list) {
        this.list = list;
    }
}
