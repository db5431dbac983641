/*
 * Serializable record of one feedback entry, built either empty and filled through setters or all
 * at once through the full constructor; it is the argument that FeedBackControl.reqAddFeedBack
 * takes.
 */
package com.albenex.model;

import java.io.Serializable;

public class FeedBack implements Serializable{
	private static final long serialVersionUID = 5507015097648109095L;
	private int id;
	private String type;
	private String content;
	private int usrid;
	private String phoneid2;
	/**
	 * Creation time is kept as a String, so no date format is checked here.
	 */
	private String  createtime;

	/**
	 * Leaves the int fields at zero and the String fields null until setters fill them.
	 */
	public FeedBack() {
		super();
	}


	/**
	 * Assigns every field in parameter order; type, content, phoneid2 and createtime are all
	 * Strings, so passing them in the wrong order still compiles.
	 */
	public FeedBack(int id, String type, String content, int usrid, String phoneid2, String createtime) {
		super();
		this.id = id;
		this.type = type;
		this.content = content;
		this.usrid = usrid;
		this.phoneid2 = phoneid2;
		this.createtime = createtime;
	}


	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getUsrid() {
		return usrid;
	}

	public void setUsrid(int usrid) {
		this.usrid = usrid;
	}

	public String getPhoneid2() {
		return phoneid2;
	}

	public void setPhoneid2(String phoneid2) {
		this.phoneid2 = phoneid2;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}


}
