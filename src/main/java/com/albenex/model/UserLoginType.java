/*
 * Pairs a login outcome with a user id. The tests read the uid from it after registering a user.
 */
package com.albenex.model;

import java.io.Serializable;

/**
 * Serializable login answer; loginType is true only for a matching name and password.
 */
public class UserLoginType implements Serializable {
	private static final long serialVersionUID = 3956957380441106266L;
	/**
	 * The boolean getter is named getLoginType, not isLoginType.
	 */
	private boolean loginType;
	/**
	 * This is 0 when the object is built empty.
	 */
	private int uid;

	public UserLoginType() {
		super();
	}

	public UserLoginType(boolean loginType, int uid) {
		super();
		this.loginType = loginType;
		this.uid = uid;
	}

	public boolean getLoginType() {
		return loginType;
	}
	public void setLoginType(boolean loginType) {
		this.loginType = loginType;
	}
	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}

}
