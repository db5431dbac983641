/*
 * Serializable request holding a page number and an article type string, the argument that
 * ArticleControl.reqShowAll takes.
 */
package com.albenex.model;

import java.io.Serializable;

public class AllArticle implements Serializable {
	/**
	 * A fixed id keeps serialized forms readable while the fields stay unchanged.
	 */
	private static final long serialVersionUID = -2064716230656026522L;
	private int page;
	private String arttype;
	public AllArticle(int page, String arttype) {
		super();
		this.page = page;
		this.arttype = arttype;
	}
	public AllArticle() {
		super();
	}

	public int getPage() {
		return page;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public String getArttype() {
		return arttype;
	}
	public void setArttype(String arttype) {
		this.arttype = arttype;
	}

}
