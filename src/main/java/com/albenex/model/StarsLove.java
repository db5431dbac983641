/*
 * Plain serializable pair of texts, set through the constructor or the setters. Either one may be
 * null.
 */
package com.albenex.model;

import java.io.Serializable;

/**
 * Serializable love fortune, one text for boys and one for girls.
 */
public class StarsLove implements Serializable {
	/**
	 * A fixed value, so serialized objects stay readable across rebuilds with compatible fields.
	 */
	private static final long serialVersionUID = 2080241222855773941L;
	private String boy;
	private String girl;

	public StarsLove() {
		super();
	}

	/**
	 * Takes boy first, then girl.
	 */
	public StarsLove(String boy, String girl) {
		super();
		this.boy = boy;
		this.girl = girl;
	}

	public String getBoy() {
		return boy;
	}
	public void setBoy(String boy) {
		this.boy = boy;
	}
	public String getGirl() {
		return girl;
	}
	public void setGirl(String girl) {
		this.girl = girl;
	}

}
