// Stand-in for the Meizu push SDK's register status (not served).
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
    public String code;
    private String pushId;

    public String getPushId() {
        return pushId;
    }
}
