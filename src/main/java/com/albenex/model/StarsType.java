/*
 * Serializable wrapper around a single String, stype, set by the constructor or the setter.
 */
package com.albenex.model;

import java.io.Serializable;

/**
 * Serializable fortune request: the sign's name.
 */
public class StarsType implements Serializable {
	/**
	 * A fixed value, so serialized requests stay readable across rebuilds.
	 */
	private static final long serialVersionUID = 545363681616962640L;
	private String stype;

	public StarsType() {
		super();
	}

	public StarsType(String stype) {
		super();
		this.stype = stype;
	}

	public String getStype() {
		return stype;
	}
	public void setStype(String stype) {
		this.stype = stype;
	}

}
