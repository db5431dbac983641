/*
 * Plain serializable bean for one month's fortune, with eight positional fields and no checks. It
 * is filled through the full constructor or one setter per field.
 */
package com.albenex.model;

import java.io.Serializable;

/**
 * Serializable month fortune: image1..image3 are ratings, context1..context5 texts.
 */
public class StarsMonth implements Serializable {
	/**
	 * A fixed value, so serialized objects stay readable across rebuilds with compatible fields.
	 */
	private static final long serialVersionUID = 5475270654777870840L;
	/**
	 * image1 to image3 are ints, so an unset rating reads 0.
	 */
	private int image1;
	private int image2;
	private int image3;
	/**
	 * context1 to context5 stay null until set.
	 */
	private String context1;
	private String context2;
	private String context3;
	private String context4;
	private String context5;

	public StarsMonth() {
		super();
	}

	/**
	 * Eight arguments: the three ratings, then the five texts. Two swapped String arguments still
	 * compile but put a text in the wrong field.
	 */
	public StarsMonth(int image1, int image2, int image3, String context1, String context2, String context3, String context4, String context5) {
		super();
		this.image1 = image1;
		this.image2 = image2;
		this.image3 = image3;
		this.context1 = context1;
		this.context2 = context2;
		this.context3 = context3;
		this.context4 = context4;
		this.context5 = context5;
	}

	public int getImage1() {
		return image1;
	}
	public void setImage1(int image1) {
		this.image1 = image1;
	}
	public int getImage2() {
		return image2;
	}
	public void setImage2(int image2) {
		this.image2 = image2;
	}
	public int getImage3() {
		return image3;
	}
	public void setImage3(int image3) {
		this.image3 = image3;
	}
	public String getContext1() {
		return context1;
	}
	public void setContext1(String context1) {
		this.context1 = context1;
	}
	public String getContext2() {
		return context2;
	}
	public void setContext2(String context2) {
		this.context2 = context2;
	}
	public String getContext3() {
		return context3;
	}
	public void setContext3(String context3) {
		this.context3 = context3;
	}
	public String getContext4() {
		return context4;
	}
	public void setContext4(String context4) {
		this.context4 = context4;
	}
	public String getContext5() {
		return context5;
	}
	public void setContext5(String context5) {
		this.context5 = context5;
	}

}
