package com.edu.eduapp.xmpp.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Reply of the IM login (USER_LOGIN): the IM user id, its nick name and the access token of the
 * session, and the user's privacy settings.
 */
public class LoginRegisterResult {
    private String userId;
    /**
     * fastjson maps the reply keys nickname, access_token and expires_in through these
     * annotations, so renaming a field does not change the key it reads.
     */
    @JSONField(name = "nickname")
    private String nickName;
    @JSONField(name = "access_token")
    private String accessToken;
    @JSONField(name = "expires_in")
    private long expiresIn;
    /**
     * Null when the reply has no settings key; PrivacySetting's defaults apply only once an object
     * exists.
     */
    private PrivacySetting settings;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public long getExpiresIn() { return expiresIn; }
    public void setExpiresIn(long expiresIn) { this.expiresIn = expiresIn; }
    public PrivacySetting getSettings() { return settings; }
    public void setSettings(PrivacySetting settings) { this.settings = settings; }
}
