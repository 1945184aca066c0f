/*
 * Request carrying one file number together with two parallel lists, one of file ids and one of
 * image byte arrays.
 */
package com.talrolix.misp.csp.claim.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

import java.util.List;

public class ProblemImageRequsetVO extends AbstractRequestVO {
	private List<Long> fileIdList;
	private String fileNo;
	/**
	 * Nothing here ties the two lists to the same length or order. The setters keep the given
	 * references and the getters return the same list, so changes made through either show in this
	 * object.
	 */
	private List<byte[]> jpgBytesList;

	public List<Long> getFileIdList() {
		return fileIdList;
	}

	public String getFileNo() {
		return fileNo;
	}

	public List<byte[]> getJpgBytesList() {
		return jpgBytesList;
	}

	public void setFileIdList(List<Long> fileIdList) {
		this.fileIdList = fileIdList;
	}

	public void setFileNo(String fileNo) {
		this.fileNo = fileNo;
	}

	public void setJpgBytesList(List<byte[]> jpgBytesList) {
		this.jpgBytesList = jpgBytesList;
	}
}
