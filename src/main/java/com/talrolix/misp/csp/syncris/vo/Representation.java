/*
 * Pairs two type strings with a Questions reference in a serializable bean with plain getters and
 * setters; nothing is checked and unset fields stay null.
 */
package com.talrolix.misp.csp.syncris.vo;

import java.io.Serializable;

public class Representation implements Serializable {
	/**
	 * Fixed, so the stream identifier survives field changes; changing it breaks reading
	 * previously serialized instances.
	 */
	private static final long serialVersionUID = 6243731644294913606L;
	private String objectType;
	private Questions questions;
	private String representationType;

	public String getObjectType() {
		return objectType;
	}

	public Questions getQuestions() {
		return questions;
	}

	public String getRepresentationType() {
		return representationType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public void setQuestions(Questions questions) {
		this.questions = questions;
	}

	public void setRepresentationType(String representationType) {
		this.representationType = representationType;
	}

}
