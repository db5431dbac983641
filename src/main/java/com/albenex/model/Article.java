/*
 * Plain serializable bean for an article. It is built either empty and filled through setters, or
 * with the full constructor in field order. Nothing is checked, so any int may be 0 and any String
 * null.
 */
package com.albenex.model;

import java.io.Serializable;

/**
 * Serializable article record; createtime is a plain String set by the server.
 */
public class Article implements Serializable {
	/**
	 * A fixed value, so serialized articles stay readable after the class is rebuilt, as long as
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = 8842514861359412280L;
	private int id;
	/**
	 * The author's user id. The tests look a user's articles up by this id.
	 */
	private int uid;
	/**
	 * The sign the article belongs to, such as 白羊座.
	 */
	private String arttype;
	private String title;
	/**
	 * The article body text. This is not an Android Context.
	 */
	private String context;
	private String userName;
	private String createtime;

	public Article() {
		super();
	}

	public Article(int id, int uid, String arttype, String title, String context, String userName, String createtime) {
		super();
		this.id = id;
		this.uid = uid;
		this.arttype = arttype;
		this.title = title;
		this.context = context;
		this.userName = userName;
		this.createtime = createtime;
	}

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public String getArttype() {
		return arttype;
	}
	public void setArttype(String arttype) {
		this.arttype = arttype;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContext() {
		return context;
	}
	public void setContext(String context) {
		this.context = context;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

}
