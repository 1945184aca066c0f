/*
 * Empty serializable base with no fields, so subclasses inherit nothing but Serializable.
 */
package com.talrolix.misp.pub.vo;

import java.io.Serializable;

/**
 * 查询结果基类
 */
public class ResultVO implements Serializable {

	private static final long serialVersionUID = 1L;
}
