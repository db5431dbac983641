/*
 * Plain serializable bean for one comment. It is built empty and filled by setters, or with the
 * full constructor, and no field is checked.
 */
package com.albenex.model;

import java.io.Serializable;

/**
 * Serializable comment on an article (aid); createtime is a plain String set by the server.
 */
public class Comments implements Serializable {
	/**
	 * A fixed value, so serialized comments stay readable across rebuilds with compatible fields.
	 */
	private static final long serialVersionUID = 3741603982383516983L;
	private int id;
	/**
	 * The commenter's user id.
	 */
	private int uid;
	private int aid;
	private String context;
	/**
	 * The display name. The tests see 游客 on a comment sent without a login.
	 */
	private String userName;
	private String createtime;

	public Comments() {
		super();
	}

	/**
	 * Arguments go in field order: id, uid, aid, context, userName, createtime.
	 */
	public Comments(int id, int uid, int aid, String context, String userName, String createtime) {
		super();
		this.id = id;
		this.uid = uid;
		this.aid = aid;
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
	public int getAid() {
		return aid;
	}
	public void setAid(int aid) {
		this.aid = aid;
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
