/*
 * Holds image upload settings: the target URL, an upload mode, tip text, accepted file types and a
 * maximum size. Each is a plain field with a getter and setter and no checks. The meaning of the
 * mode values 0 and 1 is given on picUploadType.
 */
package com.edu.eduapp.http.bean;

public class UploadConfigBean {
	private String url;
	/**
	 * 图片上传方式：0oss直接上传，1先上传学校服务器再上传oss
	 */
	private int picUploadType;
	/**
	 * 图片上传提示语
	 */
	private String picUploadTips;
	private String picFileType;
	/**
	 * 图片能上传的最大大小
	 */
	private int picSize;

	public int getPicUploadType() {
		return picUploadType;
	}

	public void setPicUploadType(int picUploadType) {
		this.picUploadType = picUploadType;
	}

	public String getPicUploadTips() {
		return picUploadTips;
	}

	public void setPicUploadTips(String picUploadTips) {
		this.picUploadTips = picUploadTips;
	}

	public String getPicFileType() {
		return picFileType;
	}

	public void setPicFileType(String picFileType) {
		this.picFileType = picFileType;
	}

	public int getPicSize() {
		return picSize;
	}

	public void setPicSize(int picSize) {
		this.picSize = picSize;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
