/*
 * Serializable bean holding a version number, an apk file name and a url string, filled by the
 * constructor or the setters.
 */
package com.albenex.model;

import java.io.Serializable;

/**
 * Serializable version answer: the newest versionNum and where its apk is.
 */
public class Version implements Serializable {
	/**
	 * A fixed value, so serialized answers stay readable across rebuilds.
	 */
	private static final long serialVersionUID = 2319724388333390735L;
	/**
	 * An int, so versions compare numerically. It is 0 when unset.
	 */
	private int versionNum;
	private String apkName;
	private String url;

	public Version() {
		super();
	}

	public Version(int versionNum, String apkName, String url) {
		super();
		this.versionNum = versionNum;
		this.apkName = apkName;
		this.url = url;
	}

	public int getVersionNum() {
		return versionNum;
	}
	public void setVersionNum(int versionNum) {
		this.versionNum = versionNum;
	}
	public String getApkName() {
		return apkName;
	}
	public void setApkName(String apkName) {
		this.apkName = apkName;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}

}
