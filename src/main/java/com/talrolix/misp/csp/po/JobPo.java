/*
 * Holds a job code and its description as two strings, built either empty or from both values.
 */
package com.talrolix.misp.csp.po;

import java.io.Serializable;

/**
 * 职业实体bean
 */
public class JobPo implements Serializable{

	private static final long serialVersionUID = 1L;
	public String jobCode;
	public String jobDesc;
	/**
	 * The empty constructor leaves both strings null.
	 */
	public JobPo(){}
	/**
	 * Stores both arguments as given, without trimming or null checks.
	 */
	public JobPo(String jobCode,String jobDesc){
		this.jobCode = jobCode;
		this.jobDesc = jobDesc;
	}
	public String getJobCode() {
		return jobCode;
	}
	public String getJobDesc() {
		return jobDesc;
	}
	public void setJobCode(String jobCode) {
		this.jobCode = jobCode;
	}
	public void setJobDesc(String jobDesc) {
		this.jobDesc = jobDesc;
	}
	

}
