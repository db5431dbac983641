/*
 * Carries a name and a password together, filled by either constructor or the setters. The tests
 * pass it to reqAddUser and reqFindUser.
 */
package com.albenex.model;

import java.io.Serializable;

/**
 * Serializable login or registration request.
 */
public class UserInfo implements Serializable {
	/**
	 * A fixed value, so serialized requests stay readable across rebuilds.
	 */
	private static final long serialVersionUID = 892723338049442008L;
	private String name;
	private String password;

	public UserInfo() {
		super();
	}

	public UserInfo(String name, String password) {
		super();
		this.name = name;
		this.password = password;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}

}
