/*
 * Holds an agent's id, a device key string and a head picture id. Both ids are primitive longs, so
 * an unset id reads as 0.
 */
package com.talrolix.misp.csp.agent.vo;

public class MipAgentVO {
	private long agentId;
	private String deviceKey;
	private long headPictureId;

	public long getAgentId() {
		return agentId;
	}

	public String getDeviceKey() {
		return deviceKey;
	}

	public long getHeadPictureId() {
		return headPictureId;
	}

	public void setAgentId(long agentId) {
		this.agentId = agentId;
	}

	public void setDeviceKey(String deviceKey) {
		this.deviceKey = deviceKey;
	}

	public void setHeadPictureId(long headPictureId) {
		this.headPictureId = headPictureId;
	}
}
