package com.talrolix.misp.csp.syncris.vo;

import java.io.Serializable;

/**
 * 客户对象
 * 
 */
public class Customer implements Serializable {

    /**
     * 通讯地址一类型
     */
    private Integer addrType2;

    /**
     * 通讯地址一具体地址
     */
    private String  address2;

    /**
     * 出生日期
     */
    private String  birthday;

    /**
     * 手机
     */
    private String  celler;
    /**
     * 证件号
     */
    private String  certiCode;

    /**
     * 证件类型
     */
    private Integer certiType;

    /**
     * 通讯地址一通讯地址市
     */
    private String  city2;

    /**
     * 客户号
     */
    private String  customerNo;

    /**
     * 通讯地址一区县
     */
    private String  division2;

    /**
     * email
     */
    private String  email;

    /**
     * 性别
     */
    private String  gender;

    /**
     * 身高
     */
    private String  height;

    /** 年收入 */
    private String  income;

    /**
     * 行业类别
     */
    private String  industry;

    /**
     * No serialVersionUID is declared, so the default one is computed from the class shape.
     * Adding, removing or retyping a field makes instances serialized before the change fail to
     * deserialize.
     */
    private String  job1;

    /**
     * job1, job2 and jobCode are stored independently; nothing here keeps them consistent with
     * each other.
     */
    private String  job2;

    /**
     * 职业
     */
    private String  jobCode;

    /**
     * jobCom, like the other String fields, is stored as given, with no trimming or length check.
     */
    private String  jobCom;

    /**
     * 婚姻状况
     */
    private Integer marriageId;

    /** 国籍 */
    private String  nationality;

    /** 通讯地址一省 */
    private String  province2;

    /** 姓名 */
    private String  realName;

    /** 姓名(英文) */
    private String  realNameEng;

    /** 通讯地址二详细地址 */
    private String  relaAddress;

    /** 通讯地址二市 */
    private String  relaCity;

    /**
     * 通讯地址二区/县
     */
    private String  relaDivision;

    /** 通讯地址二省 */
    private String  relaProvince;

    /**
     * relaType is an Integer and may be null; unboxing it to int throws NullPointerException.
     */
    private Integer relaType;

    /** 通讯地址二邮政编码 */
    private String  relaZip;

    /**
     * seatAddress is set independently of both the *2 address fields and the rela* address fields.
     */
    private String  seatAddress;

    /** 是否吸烟 */
    private String  smoking;

    /**
     * 社保
     */
    private String  socialSecurity;

    /**
     * 联系电话一
     */
    private String  tel1;

    /**
     * 联系电话三
     */
    private String  tel3;

    /**
     * title is held as free text; no set of values is checked here.
     */
    private String  title;

    /**
     * 体重
     */
    private String  weight;

    /**
     * 通讯地址一邮政编码
     */
    private String  zip2;

    /** @see addrType2 */
    public Integer getAddrType2() {
        // The *2 fields hold 通讯地址一 (address one) and the rela* fields hold 通讯地址二 (address two).
        // The digit in a name does not match the address number.
        return this.addrType2;
    }

    /** @see address2 */
    public String getAddress2() {
        return this.address2;
    }

    /** @see birthday */
    public String getBirthday() {
        // birthday is a String; its date format is not parsed or checked here.
        return this.birthday;
    }

    /** @see celler */
    public String getCeller() {
        // celler is the mobile number. tel1 and tel3 are separate fields, and there is no tel2.
        return this.celler;
    }

    /** @see certiCode */
    public String getCertiCode() {
        return this.certiCode;
    }

    /** @see certiType */
    public Integer getCertiType() {
        // certiType and certiCode are set separately; nothing here checks that the code fits the
        // type.
        return this.certiType;
    }

    /** @see city2 */
    public String getCity2() {
        return this.city2;
    }

    /** @see customerNo */
    public String getCustomerNo() {
        return this.customerNo;
    }

    /** @see division2 */
    public String getDivision2() {
        return this.division2;
    }

    /** @see email */
    public String getEmail() {
        return this.email;
    }

    /** @see gender */
    public String getGender() {
        // gender is a String, unlike the Integer code fields, so any text can be stored.
        return this.gender;
    }

    /** @see height */
    public String getHeight() {
        // height, weight and income are Strings, so no unit, number format or range is enforced.
        // Parse them before doing arithmetic.
        return this.height;
    }

    /** @see income */
    public String getIncome() {
        return this.income;
    }

    /** @see industry */
    public String getIndustry() {
        return this.industry;
    }

    /** @see job1 */
    public String getJob1() {
        return this.job1;
    }

    /** @see job2 */
    public String getJob2() {
        return this.job2;
    }

    /** @see jobCode */
    public String getJobCode() {
        return this.jobCode;
    }

    /** @see jobCom */
    public String getJobCom() {
        return this.jobCom;
    }

    /** @see marriageId */
    public Integer getMarriageId() {
        // marriageId is an Integer code and may be null.
        return this.marriageId;
    }

    /** @see nationality */
    public String getNationality() {
        return this.nationality;
    }

    /** @see province2 */
    public String getProvince2() {
        return this.province2;
    }

    /** @see realName */
    public String getRealName() {
        return this.realName;
    }

    /** @see realNameEng */
    public String getRealNameEng() {
        return this.realNameEng;
    }

    /** @see relaAddress */
    public String getRelaAddress() {
        return this.relaAddress;
    }

    /** @see relaCity */
    public String getRelaCity() {
        return this.relaCity;
    }

    /** @see relaDivision */
    public String getRelaDivision() {
        return this.relaDivision;
    }

    /** @see relaProvince */
    public String getRelaProvince() {
        return this.relaProvince;
    }

    /** @see relaType */
    public Integer getRelaType() {
        return this.relaType;
    }

    /** @see relaZip */
    public String getRelaZip() {
        return this.relaZip;
    }

    /** @see seatAddress */
    public String getSeatAddress() {
        return this.seatAddress;
    }

    /** @see smoking */
    public String getSmoking() {
        // smoking is a String rather than a Boolean, so any text, including an empty one, can be
        // stored.
        return this.smoking;
    }

    /** @see socialSecurity */
    public String getSocialSecurity() {
        return this.socialSecurity;
    }

    /** @see tel1 */
    public String getTel1() {
        return this.tel1;
    }

    /** @see tel3 */
    public String getTel3() {
        return this.tel3;
    }

    /** @see title */
    public String getTitle() {
        return this.title;
    }

    /** @see weight */
    public String getWeight() {
        return this.weight;
    }

    /** @see zip2 */
    public String getZip2() {
        return this.zip2;
    }

    /** @see addrType2 */
    public void setAddrType2(Integer addrType2) {
        this.addrType2 = addrType2;
    }

    /** @see address2 */
    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    /** @see birthday */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /** @see celler */
    public void setCeller(String celler) {
        this.celler = celler;
    }

    /** @see certiCode */
    public void setCertiCode(String certiCode) {
        this.certiCode = certiCode;
    }

    /** @see certiType */
    public void setCertiType(Integer certiType) {
        this.certiType = certiType;
    }

    /** @see city2 */
    public void setCity2(String city2) {
        this.city2 = city2;
    }

    /** @see customerNo */
    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    /** @see division2 */
    public void setDivision2(String division2) {
        this.division2 = division2;
    }

    /** @see email */
    public void setEmail(String email) {
        this.email = email;
    }

    /** @see gender */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /** @see height */
    public void setHeight(String height) {
        this.height = height;
    }

    /** @see income */
    public void setIncome(String income) {
        this.income = income;
    }

    /** @see industry */
    public void setIndustry(String industry) {
        this.industry = industry;
    }

    /** @see job1 */
    public void setJob1(String job1) {
        this.job1 = job1;
    }

    /** @see job2 */
    public void setJob2(String job2) {
        this.job2 = job2;
    }

    /** @see jobCode */
    public void setJobCode(String jobCode) {
        this.jobCode = jobCode;
    }

    /** @see jobCom */
    public void setJobCom(String jobCom) {
        this.jobCom = jobCom;
    }

    /** @see marriageId */
    public void setMarriageId(Integer marriageId) {
        this.marriageId = marriageId;
    }

    /** @see nationality */
    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /** @see province2 */
    public void setProvince2(String province2) {
        this.province2 = province2;
    }

    /** @see realName */
    public void setRealName(String realName) {
        this.realName = realName;
    }

    /** @see realNameEng */
    public void setRealNameEng(String realNameEng) {
        this.realNameEng = realNameEng;
    }

    /** @see relaAddress */
    public void setRelaAddress(String relaAddress) {
        this.relaAddress = relaAddress;
    }

    /** @see relaCity */
    public void setRelaCity(String relaCity) {
        this.relaCity = relaCity;
    }

    /** @see relaDivision */
    public void setRelaDivision(String relaDivision) {
        this.relaDivision = relaDivision;
    }

    /** @see relaProvince */
    public void setRelaProvince(String relaProvince) {
        this.relaProvince = relaProvince;
    }

    /** @see relaType */
    public void setRelaType(Integer relaType) {
        this.relaType = relaType;
    }

    /** @see relaZip */
    public void setRelaZip(String relaZip) {
        this.relaZip = relaZip;
    }

    /** @see seatAddress */
    public void setSeatAddress(String seatAddress) {
        this.seatAddress = seatAddress;
    }

    /** @see smoking */
    public void setSmoking(String smoking) {
        this.smoking = smoking;
    }

    /** @see socialSecurity */
    public void setSocialSecurity(String socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    /** @see tel1 */
    public void setTel1(String tel1) {
        this.tel1 = tel1;
    }

    /** @see tel3 */
    public void setTel3(String tel3) {
        this.tel3 = tel3;
    }

    /** @see title */
    public void setTitle(String title) {
        this.title = title;
    }

    /** @see weight */
    public void setWeight(String weight) {
        this.weight = weight;
    }

    /** @see zip2 */
    public void setZip2(String zip2) {
        this.zip2 = zip2;
    }

}
