// Stand-in for the Tencent QQ open SDK's QQToken (not served).
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;

    public QQToken(String appId) {
        this.appId = appId;
    }
}
