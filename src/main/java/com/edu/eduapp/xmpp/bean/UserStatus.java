package com.edu.eduapp.xmpp.bean;

/**
 * The logged-in user's IM session: the access token every IM REST call sends as access_token.
 */
public class UserStatus {
    /**
     * Every IM REST call sends this value as access_token, so it must hold the current session's
     * token.
     */
    public String accessToken;
}
