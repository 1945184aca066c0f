/*
 * Serializable bean of one person's identity, contact and job details plus a nested AddressVO.
 * Every field is private and passes through a plain getter and setter; no value is checked,
 * converted or defaulted, so each is null until set.
 */
package com.talrolix.misp.csp.order.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * A person on a policy or in the user's profile. HolderVO, InsuredVO and BenefVO add their role's
 * fields to it.
 */
public class CustomerVO implements Serializable {

    /**
     * The AddressVO is held by reference: the setter stores the caller's object and the getter
     * returns it, so later changes on either side show up here.
     */
    private AddressVO addressVO;//地址
    /**
     * Both Date fields are likewise stored and returned as the same mutable Date objects; changing
     * a returned Date with setTime changes this customer.
     */
    private Date birthday;//出生日期
    /**
     * certiType and certiCode are separate strings; nothing here ties a code format to its type.
     */
    private String certiCode;//证件号码
    private Date certiEndDate;//证件有效期
    private String certiType;//证件类型
    private String email;//电子邮箱
    private String gender;//性别
    private String jobCode;//职业代码
    private String jobDesc;//职业名称
    private String mobile;//手机号码
    private String realName;//姓名

    public AddressVO getAddressVO() {
        return addressVO;
    }

    public Date getBirthday() {
        return birthday;
    }

    public String getCertiCode() {
        return certiCode;
    }

    public Date getCertiEndDate() {
        return certiEndDate;
    }

    public String getCertiType() {
        return certiType;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getJobCode() {
        return jobCode;
    }

    public String getJobDesc() {
        return jobDesc;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRealName() {
        return realName;
    }

    public void setAddressVO(AddressVO addressVO) {
        this.addressVO = addressVO;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setCertiCode(String certiCode) {
        this.certiCode = certiCode;
    }

    public void setCertiEndDate(Date certiEndDate) {
        this.certiEndDate = certiEndDate;
    }

    public void setCertiType(String certiType) {
        this.certiType = certiType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setJobCode(String jobCode) {
        this.jobCode = jobCode;
    }

    public void setJobDesc(String jobDesc) {
        this.jobDesc = jobDesc;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
