/*
 * Request whose parameters are chosen at run time. Jackson's @JsonAnyGetter writes each entry of
 * params as a top-level JSON property beside the base-class fields, and @JsonAnySetter sends any
 * property with no matching setter into the same map.
 */
package com.talrolix.misp.pub.web.request;

import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonAnyGetter;
import org.codehaus.jackson.annotate.JsonAnySetter;

/**
 * 键值对形式的请求参数，序列化时各键与基类属性平铺在同一层
 */
public class MapRequestVO extends AbstractRequestVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Final and created at construction, so it is never null; a later put with the same key
	 * replaces the earlier value.
	 */
	private final Map<String, Object> params = new HashMap<String, Object>();

	/**
	 * Used by callers to add parameters and by Jackson for each unrecognised property when reading
	 * JSON.
	 */
	@JsonAnySetter
	public void put(String key, Object value) {
		params.put(key, value);
	}

	@JsonAnyGetter
	public Map<String, Object> getParams() {
		// Returns the live map, not a copy, so changes made through it show up in the next
		// serialization.
		return params;
	}
}
