/*
 * Plain serializable bean for one year's fortune, with ten positional fields and no checks: five
 * int ratings and five String texts. It is filled through the full constructor or one setter per
 * field.
 */
package com.albenex.model;

import java.io.Serializable;

/**
 * Serializable year fortune: image1..image5 are ratings, context1..context5 texts.
 */
public class StarsYear implements Serializable {
	/**
	 * A fixed value, so serialized objects stay readable across rebuilds with compatible fields.
	 */
	private static final long serialVersionUID = 8490539026135319669L;
	/**
	 * image1 to image5 are ints, so an unset rating reads 0 rather than null.
	 */
	private int image1;
	private int image2;
	private int image3;
	private int image4;
	private int image5;
	/**
	 * context1 to context5 stay null until set.
	 */
	private String context1;
	private String context2;
	private String context3;
	private String context4;
	private String context5;

	public StarsYear() {
		super();
	}

	/**
	 * Ten arguments: the five ratings image1 to image5, then the five texts context1 to context5.
	 * Only the types are checked, so swapping two ints or two Strings compiles and moves a value
	 * into the wrong field.
	 */
	public StarsYear(int image1, int image2, int image3, int image4, int image5, String context1, String context2, String context3, String context4, String context5) {
		super();
		this.image1 = image1;
		this.image2 = image2;
		this.image3 = image3;
		this.image4 = image4;
		this.image5 = image5;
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
	public int getImage4() {
		return image4;
	}
	public void setImage4(int image4) {
		this.image4 = image4;
	}
	public int getImage5() {
		return image5;
	}
	public void setImage5(int image5) {
		this.image5 = image5;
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
