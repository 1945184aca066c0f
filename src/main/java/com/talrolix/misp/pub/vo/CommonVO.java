/*
 * Plain serializable name/value pair of two strings; either one may be null.
 */
package com.talrolix.misp.pub.vo;

import java.io.Serializable;

/**
 * 名称/值对
 */
public class CommonVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
