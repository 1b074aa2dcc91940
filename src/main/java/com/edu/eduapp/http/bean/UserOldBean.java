/*
 * Stores a user record whose fields keep their upper-case coded names. Every field is a String,
 * XBM included, and most are reached through plain getters and setters with no checks. The one
 * derived value is getShowDw, which picks a display value from DWMC_SHOW or DWMC. DWMC_SHOW has no
 * getter or setter of its own, so inside this class it is read only through getShowDw.
 */
package com.edu.eduapp.http.bean;

import android.text.TextUtils;

public class UserOldBean {

	private String BJMC;
	private String USER_ID;
	private String YQH;
	private String XQM;
	private String XM;
	private String SFZJH;
	private String NJH;
	private String BJDM;
	private String SESSION_TOKEN;
	private String IM_ACCOUNT;
	private String XQMC;
	private String GH;
	/**
	 * A String here, unlike the int XBM in UserBean, so copying this value between the two classes
	 * needs a conversion.
	 */
	private String XBM;
	private String XH;
	private String DWH;
	private String YHH;
	private String IDENTITY;
	private String IDENTITY_NAME;
	private String ICON;
	private String SYD;
	private String TEL;
	private String KSH;
	private String KEY_ID;
	private String DWMC;
	private String SF;
	/**
	 * Preferred over DWMC by getShowDw whenever it holds any text.
	 */
	private String DWMC_SHOW;
	private String DWH_SHOW;

	public String getXH() {
		return XH;
	}

	public void setXH(String XH) {
		this.XH = XH;
	}

	public String getKSH() {
		return KSH;
	}

	public void setKSH(String KSH) {
		this.KSH = KSH;
	}

	public String getXBM() {
		return XBM;
	}

	public void setXBM(String XBM) {
		this.XBM = XBM;
	}

	public String getBJMC() {
		return BJMC;
	}

	public void setBJMC(String BJMC) {
		this.BJMC = BJMC;
	}

	public String getYQH() {
		return YQH;
	}

	public void setYQH(String YQH) {
		this.YQH = YQH;
	}

	public String getXQM() {
		return XQM;
	}

	public void setXQM(String XQM) {
		this.XQM = XQM;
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

	public String getNJH() {
		return NJH;
	}

	public void setNJH(String NJH) {
		this.NJH = NJH;
	}

	public String getBJDM() {
		return BJDM;
	}

	public void setBJDM(String BJDM) {
		this.BJDM = BJDM;
	}

	public String getSESSION_TOKEN() {
		return SESSION_TOKEN;
	}

	public void setSESSION_TOKEN(String SESSION_TOKEN) {
		this.SESSION_TOKEN = SESSION_TOKEN;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String USER_ID) {
		this.USER_ID = USER_ID;
	}

	public String getIM_ACCOUNT() {
		return IM_ACCOUNT;
	}

	public void setIM_ACCOUNT(String IM_ACCOUNT) {
		this.IM_ACCOUNT = IM_ACCOUNT;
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

	public String getSYD() {
		return SYD;
	}

	public void setSYD(String SYD) {
		this.SYD = SYD;
	}

	public String getXQMC() {
		return XQMC;
	}

	public void setXQMC(String XQMC) {
		this.XQMC = XQMC;
	}

	public String getGH() {
		return GH;
	}

	public void setGH(String GH) {
		this.GH = GH;
	}

	public String getDWH() {
		return DWH;
	}

	public void setDWH(String DWH) {
		this.DWH = DWH;
	}

	public String getYHH() {
		return YHH;
	}

	public void setYHH(String YHH) {
		this.YHH = YHH;
	}

	public String getDWMC() {
		return DWMC;
	}

	public void setDWMC(String DWMC) {
		this.DWMC = DWMC;
	}

	public String getSF() {
		return SF;
	}

	public void setSF(String SF) {
		this.SF = SF;
	}

	public String getKEY_ID() {
		return KEY_ID;
	}

	public void setKEY_ID(String KEY_ID) {
		this.KEY_ID = KEY_ID;
	}

	/**
	 * Returns DWMC_SHOW when it is non-empty and otherwise falls back to DWMC. TextUtils.isEmpty
	 * treats both null and "" as empty. Example: with DWMC_SHOW null and DWMC "A" the result is
	 * "A", and with DWMC_SHOW "B" it is "B" whatever DWMC holds. When both are empty, DWMC's own
	 * null or "" is returned.
	 */
	public String getShowDw() {
		if (TextUtils.isEmpty(this.DWMC_SHOW)) {
			return this.DWMC;
		} else {
			return this.DWMC_SHOW;
		}
	}
}
