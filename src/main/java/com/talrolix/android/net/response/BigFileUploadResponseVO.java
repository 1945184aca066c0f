/*
 * Holds the result of one file upload: code, message, file id, token, length, name and service
 * code. HttpUploadTask fills it from HttpUtil.uploadFile, or builds one itself with code "201"
 * when no result comes back.
 */
package com.talrolix.android.net.response;

public class BigFileUploadResponseVO  {

	
	private String code;	//消息返回代码
	
	private String message; //返回消息

	/**
	 * Boxed, so it stays null when no id is set, unlike fileLength, which defaults to 0.
	 */
	private Long fileId;
	
	private String fileToken;

	private long fileLength;
	
	private String fileName;
	
	private String serverCode; // 服务码

	public String getCode() {
		return code;
	}

	public Long getFileId() {
		return fileId;
	}

	public long getFileLength() {
		return fileLength;
	}

	public String getFileName() {
		return fileName;
	}

	public String getFileToken() {
		return fileToken;
	}

	public String getMessage() {
		return message;
	}

	public String getServerCode() {
		return serverCode;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setFileId(Long fileId) {
		this.fileId = fileId;
	}

	public void setFileLength(long fileLength) {
		this.fileLength = fileLength;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFileToken(String fileToken) {
		this.fileToken = fileToken;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	
	public void setServerCode(String serverCode) {
		this.serverCode = serverCode;
	}
}
