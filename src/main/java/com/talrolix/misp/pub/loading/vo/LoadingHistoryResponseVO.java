/*
 * Response that carries the common result fields from AbstractResponseVO plus a list of history
 * entries, each a picture id and a title.
 */
package com.talrolix.misp.pub.loading.vo;

import java.util.List;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

/**
 * 历史启动图列表
 */
public class LoadingHistoryResponseVO extends AbstractResponseVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; the setter stores the list it is given, not a copy.
	 */
	private List<LoadingHistoryVO> loadingHistorys;

	public List<LoadingHistoryVO> getLoadingHistorys() {
		return loadingHistorys;
	}

	public void setLoadingHistorys(List<LoadingHistoryVO> loadingHistorys) {
		this.loadingHistorys = loadingHistorys;
	}
}
