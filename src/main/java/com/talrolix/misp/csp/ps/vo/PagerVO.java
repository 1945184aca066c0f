/*
 * Holds one paper image entry, with its ID, document category code and name, file name and JPG
 * content carried as a String, behind plain getters and setters.
 */
package com.talrolix.misp.csp.ps.vo;

import java.io.Serializable;

public class PagerVO implements Serializable {
	/**
	 * ID
	 */
	private Long imgeFileId;

	/**
	 * 证件类别（纸质影像）
	 */
	private String paperId;

	/**
	 * 证件类别名称（纸质影像）
	 */
	private String paperDesc;

	/**
	 * 文件名称（纸质影像）
	 */
	private String fileName;

	/**
	 * JPG文件流（纸质影像）
	 */
	private String jpgStream;

	public String getFileName() {
		return fileName;
	}

	/**
	 * imgeFileId is a boxed Long, so it is null until set, and unboxing it into a long before then
	 * throws NullPointerException.
	 */
	public Long getImgeFileId() {
		return imgeFileId;
	}

	public String getJpgStream() {
		return jpgStream;
	}

	public String getPaperDesc() {
		return paperDesc;
	}

	public String getPaperId() {
		return paperId;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setImgeFileId(Long imgeFileId) {
		this.imgeFileId = imgeFileId;
	}

	public void setJpgStream(String jpgStream) {
		this.jpgStream = jpgStream;
	}

	public void setPaperDesc(String paperDesc) {
		this.paperDesc = paperDesc;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

}
