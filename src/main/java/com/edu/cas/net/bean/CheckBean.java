package com.edu.cas.net.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Bind information of an account: its phone, its CAS user id, which biometrics are bound and
 * which mobile login ways it may use.
 */
public class CheckBean {

    /**
     * phone : 13800000000
     * userId : 1
     * bioRegisterInfo : {"1000":{"status":1000,"extInfo":""},"2000":{"status":9999,"extInfo":""}}
     * mobileLoginType : {"MOBLE_MSG":1}
     */

    private String phone;
    /**
     * A String. Gson also accepts a numeric userId.
     */
    private String userId;
    private BioRegisterInfoBean bioRegisterInfo;
    private MobileLoginTypeBean mobileLoginType;

    public String getPhone() {
        return phone;
    }

    public String getUserId() {
        return userId;
    }

    public BioRegisterInfoBean getBioRegisterInfo() {
        return bioRegisterInfo;
    }

    public MobileLoginTypeBean getMobileLoginType() {
        return mobileLoginType;
    }

    /**
     * Keyed by biometric type: 1000 is the fingerprint, 2000 the face. status 1000 means bound and
     * 9999 not bound; extInfo is a JSON string (for the face, its faceImageUrl list).
     */
    public static class BioRegisterInfoBean {
        /**
         * SerializedName maps the numeric keys onto fields, because a Java name cannot start with
         * a digit.
         */
        @SerializedName("1000")
        private BioBean _$1000;
        @SerializedName("2000")
        private BioBean _$2000;

        /**
         * Null when the reply lacks the "1000" key.
         */
        public BioBean get_$1000() {
            return _$1000;
        }

        public BioBean get_$2000() {
            return _$2000;
        }
    }

    public static class BioBean {
        private int status;
        private String extInfo;

        /**
         * 0 when the reply lacks status, which is neither 1000 (bound) nor 9999.
         */
        public int getStatus() {
            return status;
        }

        public String getExtInfo() {
            // A JSON string that must be parsed again. It may be "".
            return extInfo;
        }
    }

    /**
     * MOBLE_MSG is 1 when the account may sign in by SMS code.
     */
    public static class MobileLoginTypeBean {
        /**
         * The public field name is the JSON key. A missing key reads as 0.
         */
        public int MOBLE_MSG;

        public int getMOBLE_MSG() {
            return MOBLE_MSG;
        }
    }
}
