/*
 * Holds the reader's reply, read-only: isUserExist, passVerify, verifyRecord and a nested static
 * DataBean with id, name, id_number, type and keyId.
 */
package com.edu.eduapp.http.bean;

/**
 * What the newer ID card reader found.
 */
public class NewIDCardBean {
    private boolean isUserExist;
    private int passVerify;
    /**
     * verifyRecord is typed Object, so any shape is kept, and a caller must check its runtime type
     * before casting.
     */
    private Object verifyRecord;
    private DataBean data;

    /**
     * This boolean getter is named getIsUserExist rather than in the isUserExist form.
     */
    public boolean getIsUserExist() {
        return isUserExist;
    }

    public int getPassVerify() {
        return passVerify;
    }

    public Object getVerifyRecord() {
        return verifyRecord;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String id_number;
        private String type;
        private String keyId;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getId_number() {
            return id_number;
        }

        public String getType() {
            return type;
        }

        public String getKeyId() {
            return keyId;
        }
    }
}
