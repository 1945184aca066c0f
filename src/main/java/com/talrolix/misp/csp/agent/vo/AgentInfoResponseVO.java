/*
 * Response object extending AbstractResponseVO that carries one AgentVO, which stays null until
 * set.
 */
package com.talrolix.misp.csp.agent.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

public class AgentInfoResponseVO extends AbstractResponseVO {
	private AgentVO agent;

	public AgentVO getAgent() {
		return agent;
	}

	public void setAgent(AgentVO agent) {
		this.agent = agent;
	}
}
