/*
 * Holds one cause as an ID and name pair of Strings behind plain getters and setters, both null
 * until set.
 */
package com.talrolix.misp.csp.ps.vo;

import java.io.Serializable;

public class PsCause implements Serializable {
	/**
	 * 原因ID
	 */
	private String causeId;

	/**
	 * 原因名称
	 */
	private String causeName;

	public String getCauseId() {
		return causeId;
	}

	public String getCauseName() {
		return causeName;
	}

	public void setCauseId(String causeId) {
		this.causeId = causeId;
	}

	public void setCauseName(String causeName) {
		this.causeName = causeName;
	}

}
