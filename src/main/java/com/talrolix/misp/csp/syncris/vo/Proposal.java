/*
 * Groups the parts of one proposal into a single serializable object of seven references, each
 * with a plain getter and setter. Nothing is created by default, so every part, the ValidityErrors
 * holder included, is null until set, and a fresh Proposal needs setValidityErrors(new
 * ValidityErrors()) before errors can be added through it.
 */
package com.talrolix.misp.csp.syncris.vo;

import java.io.Serializable;

public class Proposal implements Serializable {
	private Customers customers;
	private LifeAssureds lifeAssureds;
	private Policy policy;
	private ProdPkg prodPkg;
	private ProductItems products;
	private Representations representations;
	private ValidityErrors validityErrors;

	public Customers getCustomers() {
		return customers;
	}

	public LifeAssureds getLifeAssureds() {
		return lifeAssureds;
	}

	public Policy getPolicy() {
		return policy;
	}

	public ProdPkg getProdPkg() {
		return prodPkg;
	}

	/**
	 * The property is exposed as products although its type is ProductItems, so code that reads
	 * bean properties by name must use products.
	 */
	public ProductItems getProducts() {
		return products;
	}

	public Representations getRepresentations() {
		return representations;
	}

	public ValidityErrors getValidityErrors() {
		return validityErrors;
	}

	public void setCustomers(Customers customers) {
		this.customers = customers;
	}

	public void setLifeAssureds(LifeAssureds lifeAssureds) {
		this.lifeAssureds = lifeAssureds;
	}

	public void setPolicy(Policy policy) {
		this.policy = policy;
	}

	public void setProdPkg(ProdPkg prodPkg) {
		this.prodPkg = prodPkg;
	}

	public void setProducts(ProductItems products) {
		this.products = products;
	}

	public void setRepresentations(Representations representations) {
		this.representations = representations;
	}

	public void setValidityErrors(ValidityErrors validityErrors) {
		this.validityErrors = validityErrors;
	}
}
