/*
 * Response whose data fields vary. When Jackson reads JSON, properties that match a base-class
 * setter (code, message, showMessage, serverCode) fill those fields, and @JsonAnySetter puts every
 * other property into the values map.
 */
package com.talrolix.misp.pub.web.response;

import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonAnySetter;

/**
 * 键值对形式的返回数据：code/showMessage 等进基类属性，其余各键进 map
 */
public class MapResponseVO extends AbstractResponseVO {

	private static final long serialVersionUID = 1L;

	private final Map<String, Object> values = new HashMap<String, Object>();

	@JsonAnySetter
	public void put(String key, Object value) {
		values.put(key, value);
	}

	/**
	 * Returns null both for a key that was never received and for a key whose value was null.
	 */
	public Object get(String key) {
		return values.get(key);
	}
}
