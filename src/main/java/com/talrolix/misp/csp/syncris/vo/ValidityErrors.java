/*
 * Collects error messages as plain strings in a list that starts empty, so addValidityError works
 * on a new instance.
 */
package com.talrolix.misp.csp.syncris.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class ValidityErrors implements Serializable {
	private ArrayList<String> validityErrors = new ArrayList<String>();

	public void addValidityError(String validityError) {
		validityErrors.add(validityError);
	}

	/**
	 * Returns the live list, so changes made through it show up here.
	 */
	public ArrayList<String> getValidityErrors() {
		return validityErrors;
	}

	public void setValidityErrors(ArrayList<String> validityErrors) {
		this.validityErrors = validityErrors;
	}

	@Override
	public String toString() {
		// Two entries a and b give [a, b]; an empty list gives [].
		return this.validityErrors.toString();
	}
}
