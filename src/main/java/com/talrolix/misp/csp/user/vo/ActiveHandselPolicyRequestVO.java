/*
 * Carries what a client sends to activate a gifted policy: user and real name, certificate and
 * area codes, an activation code, a new password, a verification code and two flags. Each field
 * has a plain getter and setter pair, with no checks or conversion.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

/**
 * 保单激活VO
 *
 */
public class ActiveHandselPolicyRequestVO extends AbstractRequestVO {

    private String userName;
    private String realName;

    private String certiCode;
    private String areaCode;

    private String activeCode;
    private String newPassword;
    private String verifyCode;
    /**
     * Held as a String, not a boolean, and it stays null until set.
     */
    private String notLogin;

    /**
     * Primitive boolean, so it reads false until set. Its accessors use the getIs/setIs form, so
     * bean tools that derive names from accessors see a property called isCheckByUserToken rather
     * than checkByUserToken.
     */
    private boolean isCheckByUserToken;

    public String getActiveCode() {
        return activeCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCertiCode() {
		return certiCode;
	}

	public boolean getIsCheckByUserToken() {
		return isCheckByUserToken;
	}

	public String getNewPassword() {
        return newPassword;
    }

	public String getNotLogin() {
		return notLogin;
	}

	public String getRealName() {
		return realName;
	}

	public String getUserName() {
        return userName;
    }

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public void setCertiCode(String certiCode) {
		this.certiCode = certiCode;
	}

	public void setIsCheckByUserToken(boolean isCheckByUserToken) {
		this.isCheckByUserToken = isCheckByUserToken;
	}

	public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

	public void setNotLogin(String notLogin) {
		this.notLogin = notLogin;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setUserName(String userName) {
        this.userName = userName;
    }

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
	
}
