/*
 * Plain serializable bean for one week's fortune, with fourteen positional fields and no checks:
 * six int ratings and eight String texts. It is filled through the full constructor or one setter
 * per field, and getters return exactly what was stored.
 */
package com.albenex.model;

import java.io.Serializable;

/**
 * Serializable week fortune: img1..img6 are ratings, part1..part8 texts.
 */
public class StarsWeekly implements Serializable {
	/**
	 * A fixed value, so serialized objects stay readable across rebuilds with compatible fields.
	 */
	private static final long serialVersionUID = 968196408185819179L;
	/**
	 * img1 to img6 are ints, so an unset rating reads 0 rather than null.
	 */
	private int img1;
	private int img2;
	private int img3;
	private int img4;
	private int img5;
	private int img6;
	/**
	 * part1 to part8 stay null until set.
	 */
	private String part1;
	private String part2;
	private String part3;
	private String part4;
	private String part5;
	private String part6;
	private String part7;
	private String part8;

	public StarsWeekly() {
		super();
	}

	/**
	 * Fourteen arguments: the six ratings img1 to img6, then the eight texts part1 to part8. Java
	 * checks only their types, so two swapped ints, or two swapped Strings, compile and silently
	 * move a value into the wrong field.
	 */
	public StarsWeekly(int img1, int img2, int img3, int img4, int img5, int img6, String part1, String part2, String part3, String part4, String part5, String part6, String part7, String part8) {
		super();
		this.img1 = img1;
		this.img2 = img2;
		this.img3 = img3;
		this.img4 = img4;
		this.img5 = img5;
		this.img6 = img6;
		this.part1 = part1;
		this.part2 = part2;
		this.part3 = part3;
		this.part4 = part4;
		this.part5 = part5;
		this.part6 = part6;
		this.part7 = part7;
		this.part8 = part8;
	}

	public int getImg1() {
		return img1;
	}
	public void setImg1(int img1) {
		this.img1 = img1;
	}
	public int getImg2() {
		return img2;
	}
	public void setImg2(int img2) {
		this.img2 = img2;
	}
	public int getImg3() {
		return img3;
	}
	public void setImg3(int img3) {
		this.img3 = img3;
	}
	public int getImg4() {
		return img4;
	}
	public void setImg4(int img4) {
		this.img4 = img4;
	}
	public int getImg5() {
		return img5;
	}
	public void setImg5(int img5) {
		this.img5 = img5;
	}
	public int getImg6() {
		return img6;
	}
	public void setImg6(int img6) {
		this.img6 = img6;
	}
	public String getPart1() {
		return part1;
	}
	public void setPart1(String part1) {
		this.part1 = part1;
	}
	public String getPart2() {
		return part2;
	}
	public void setPart2(String part2) {
		this.part2 = part2;
	}
	public String getPart3() {
		return part3;
	}
	public void setPart3(String part3) {
		this.part3 = part3;
	}
	public String getPart4() {
		return part4;
	}
	public void setPart4(String part4) {
		this.part4 = part4;
	}
	public String getPart5() {
		return part5;
	}
	public void setPart5(String part5) {
		this.part5 = part5;
	}
	public String getPart6() {
		return part6;
	}
	public void setPart6(String part6) {
		this.part6 = part6;
	}
	public String getPart7() {
		return part7;
	}
	public void setPart7(String part7) {
		this.part7 = part7;
	}
	public String getPart8() {
		return part8;
	}
	public void setPart8(String part8) {
		this.part8 = part8;
	}

}
