/*
 * Holds a user profile record. It has identity and contact fields, session and refresh tokens,
 * several coded fields kept under their upper-case names, an int XBM and a list of UserRole
 * entries. Most fields have a getter and setter pair. AUTO_LOGIN_INFO, REFRESH_TOKEN and ALIAS
 * have getters only, and the lower-case status field is reached through getSTATUS and setSTATUS.
 * String fields are null and XBM is 0 until a decoder or a setter fills them. No accessor derives
 * one value from another.
 */
package com.edu.eduapp.http.bean;

import java.util.List;

public class UserBean {

	private String IM;
	private String USER_ID;
	private String XQM;
	private String XQMC;
	private String ROLE;
	private String IDENTITY;
	private String IDENTITY_NAME;
	private String ICON;
	private String TEL;
	private String SESSION_TOKEN;
	private String EF_TIME;
	private String AUTO_LOGIN_INFO;
	private String BJDM;
	private String YXM;
	private String YXMC;
	private String ALIAS;
	private String XM;
	private String NJH;
	private String KSH;
	private String BJMC;
	private String KEY_ID;
	private String SFZJH;
	private String REFRESH_TOKEN;
	private String status;
	/**
	 * The only int among the scalar fields, so it reads 0 rather than null when nothing has set
	 * it. UserOldBean keeps the same name as a String.
	 */
	private int XBM;

	/**
	 * Null until setROLELIST or decoding fills it, so getROLELIST can return null as well as an
	 * empty list.
	 */
	private List<UserRole> ROLELIST;


	public String getAUTO_LOGIN_INFO() {
		return AUTO_LOGIN_INFO;
	}

	public List<UserRole> getROLELIST() {
		return ROLELIST;
	}

	public void setROLELIST(List<UserRole> ROLELIST) {
		this.ROLELIST = ROLELIST;
	}

	public String getREFRESH_TOKEN() {
		return REFRESH_TOKEN;
	}

	public String getALIAS() {
		return ALIAS;
	}

	public String getYXM() {
		return YXM;
	}

	public void setYXM(String YXM) {
		this.YXM = YXM;
	}

	public String getYXMC() {
		return YXMC;
	}

	public void setYXMC(String YXMC) {
		this.YXMC = YXMC;
	}

	public String getKEY_ID() {
		return KEY_ID;
	}

	public void setKEY_ID(String KEY_ID) {
		this.KEY_ID = KEY_ID;
	}

	public String getKSH() {
		return KSH;
	}

	public void setKSH(String KSH) {
		this.KSH = KSH;
	}

	public String getBJDM() {
		return BJDM;
	}

	public void setBJDM(String BJDM) {
		this.BJDM = BJDM;
	}

	public String getBJMC() {
		return BJMC;
	}

	public void setBJMC(String BJMC) {
		this.BJMC = BJMC;
	}

	public String getNJH() {
		return NJH;
	}

	public void setNJH(String NJH) {
		this.NJH = NJH;
	}

	public int getXBM() {
		return XBM;
	}

	public void setXBM(int XBM) {
		this.XBM = XBM;
	}

	public String getXM() {
		return XM;
	}

	public void setXM(String XM) {
		this.XM = XM;
	}

	public String getSFZJH() {
		return SFZJH;
	}

	public void setSFZJH(String SFZJH) {
		this.SFZJH = SFZJH;
	}

	public String getSESSION_TOKEN() {
		return SESSION_TOKEN;
	}

	public void setSESSION_TOKEN(String SESSION_TOKEN) {
		this.SESSION_TOKEN = SESSION_TOKEN;
	}

	public String getEF_TIME() {
		return EF_TIME;
	}

	public void setEF_TIME(String EF_TIME) {
		this.EF_TIME = EF_TIME;
	}

	public String getIM() {
		return IM;
	}

	public void setIM(String IM) {
		this.IM = IM;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String USER_ID) {
		this.USER_ID = USER_ID;
	}

	public String getIDENTITY() {
		return IDENTITY;
	}

	public void setIDENTITY(String IDENTITY) {
		this.IDENTITY = IDENTITY;
	}

	public String getIDENTITY_NAME() {
		return IDENTITY_NAME;
	}

	public void setIDENTITY_NAME(String IDENTITY_NAME) {
		this.IDENTITY_NAME = IDENTITY_NAME;
	}

	public String getICON() {
		return ICON;
	}

	public void setICON(String ICON) {
		this.ICON = ICON;
	}

	public String getTEL() {
		return TEL;
	}

	public void setTEL(String TEL) {
		this.TEL = TEL;
	}

	public String getXQM() {
		return XQM;
	}

	public void setXQM(String XQM) {
		this.XQM = XQM;
	}

	public String getXQMC() {
		return XQMC;
	}

	public void setXQMC(String XQMC) {
		this.XQMC = XQMC;
	}

	public String getROLE() {
		return ROLE;
	}

	public void setROLE(String ROLE) {
		this.ROLE = ROLE;
	}

	/**
	 * The field is named status in lower case, while its accessors use the upper-case STATUS name,
	 * unlike the other fields, whose accessor names match the field exactly.
	 */
	public String getSTATUS() {
		return status;
	}

	public void setSTATUS(String status) {
		this.status = status;
	}


}
