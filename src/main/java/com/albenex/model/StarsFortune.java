/*
 * Plain serializable bean for one day's fortune, with ten positional fields and no checks. The
 * full constructor takes them in order, t1 to t10, ints first.
 */
package com.albenex.model;

import java.io.Serializable;

/**
 * Serializable day fortune: T1..T4 are ratings, T5..T10 texts.
 */
public class StarsFortune implements Serializable {
	/**
	 * A fixed value, so serialized fortunes stay readable across rebuilds with compatible fields.
	 */
	private static final long serialVersionUID = 7674918311415852851L;
	/**
	 * t1 to t4 are ints, so an unset rating reads 0 rather than null.
	 */
	private int t1;
	private int t2;
	private int t3;
	private int t4;
	/**
	 * t5 to t10 are Strings and stay null until set.
	 */
	private String t5;
	private String t6;
	private String t7;
	private String t8;
	private String t9;
	private String t10;

	public StarsFortune() {
		super();
	}

	/**
	 * Ten arguments in fixed order. Swapping two String arguments still compiles but puts a text
	 * in the wrong field.
	 */
	public StarsFortune(int t1, int t2, int t3, int t4, String t5, String t6, String t7, String t8, String t9, String t10) {
		super();
		this.t1 = t1;
		this.t2 = t2;
		this.t3 = t3;
		this.t4 = t4;
		this.t5 = t5;
		this.t6 = t6;
		this.t7 = t7;
		this.t8 = t8;
		this.t9 = t9;
		this.t10 = t10;
	}

	public int getT1() {
		return t1;
	}
	public void setT1(int t1) {
		this.t1 = t1;
	}
	public int getT2() {
		return t2;
	}
	public void setT2(int t2) {
		this.t2 = t2;
	}
	public int getT3() {
		return t3;
	}
	public void setT3(int t3) {
		this.t3 = t3;
	}
	public int getT4() {
		return t4;
	}
	public void setT4(int t4) {
		this.t4 = t4;
	}
	public String getT5() {
		return t5;
	}
	public void setT5(String t5) {
		this.t5 = t5;
	}
	public String getT6() {
		return t6;
	}
	public void setT6(String t6) {
		this.t6 = t6;
	}
	public String getT7() {
		return t7;
	}
	public void setT7(String t7) {
		this.t7 = t7;
	}
	public String getT8() {
		return t8;
	}
	public void setT8(String t8) {
		this.t8 = t8;
	}
	public String getT9() {
		return t9;
	}
	public void setT9(String t9) {
		this.t9 = t9;
	}
	public String getT10() {
		return t10;
	}
	public void setT10(String t10) {
		this.t10 = t10;
	}

}
