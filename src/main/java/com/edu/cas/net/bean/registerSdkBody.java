/*
 * Mutable holder for a client id, a key, a package name and a nested extension object describing
 * the client system, each behind getter and setter pairs. The nested object is kept by reference,
 * so it must be built and passed to setExtInfo separately.
 */
package com.edu.cas.net.bean;

public class registerSdkBody {

    /**
     * clientId : <clientId>
     * extInfo : {"client":"Android","sysVersion":"7.0","systemName":"HUAWEI-PDT-AL10-7.0"}
     * key : <key>
     * packageName : com.edu.cas.demo
     */

    private String clientId;
    private ExtInfoBean extInfo;
    private String key;
    private String packageName;

    /**
     * The accessor names spell Packege while the field is packageName; callers must use these
     * names.
     */
    public String getPackegeName() {
        return packageName;
    }

    public void setPackegeName(String packegeName) {
        this.packageName = packegeName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public ExtInfoBean getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(ExtInfoBean extInfo) {
        this.extInfo = extInfo;
    }

    /**
     * Static nested holder for three strings: client, system version and system name. sysVersion
     * is text, as in the sample 7.0, not a number.
     */
    public static class ExtInfoBean {
        /**
         * client : Android
         * sysVersion : 7.0
         * systemName : HUAWEI-PDT-AL10-7.0
         */

        private String client;
        private String sysVersion;
        private String systemName;

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getSysVersion() {
            return sysVersion;
        }

        public void setSysVersion(String sysVersion) {
            this.sysVersion = sysVersion;
        }

        public String getSystemName() {
            return systemName;
        }

        public void setSystemName(String systemName) {
            this.systemName = systemName;
        }
    }
}
