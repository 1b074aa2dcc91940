/*
 * Represents one entry of a message list keyed by mpId, matching the JSON sample below. It adds
 * type, image, title, URL and mpType fields to that sample. timeSend is an int here, while the
 * sample writes it as a quoted value. All fields except viewType go through plain getters and
 * setters.
 */
package com.edu.eduapp.http.bean;

public class SubMsgListBean {
	// {"mpId":"...","timeSend":"...","mpNme":"..","sub":"","isRead":0}
	private String mpId;
	private String mpNme;
	private int timeSend;
	private String sub;
	private int isRead;
	private int type;
	private String img;
	private String title;
	private String url;
	private int mpType;
	/**
	 * Public and preset to 0, so it is read and written directly, without accessors.
	 */
	public int viewType = 0;

	public String getSub() {
		return sub;
	}

	public void setSub(String sub) {
		this.sub = sub;
	}

	public String getMpId() {
		return mpId;
	}

	public void setMpId(String mpId) {
		this.mpId = mpId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getMpType() {
		return mpType;
	}

	public void setMpType(int mpType) {
		this.mpType = mpType;
	}

	public int getTimeSend() {
		return timeSend;
	}

	public void setTimeSend(int timeSend) {
		this.timeSend = timeSend;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getMpNme() {
		return mpNme;
	}

	public void setMpNme(String mpNme) {
		this.mpNme = mpNme;
	}

	public int getIsRead() {
		return isRead;
	}

	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
