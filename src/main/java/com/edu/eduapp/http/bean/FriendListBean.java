/*
 * Holds a result code, a time value and a list of DataBean entries, and each entry nests one
 * BaseInfoBean. Most fields are public and are read or written directly. Only the two flags,
 * isCheck and isEnabled, are private behind accessors. All three classes are Serializable, so
 * serialising the outer object writes the whole nested tree with it.
 */
package com.edu.eduapp.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:朋友
 */
public class FriendListBean implements Serializable {

    public int resultCode;
    public long currentTime;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int toUserType;
        public int status;
        public int fromAddType;
        public int isOpenSnapchat;
        public String toNickname;
        public long createTime;
        public BaseInfoBean baseInfo;
        public String userId;
        public int isBeenBlack;
        public int blacklist;
        public String toUserId;
        public int offlineNoPushMsg;
        /**
         * lastTalkTime and modifyTime are int, while createTime and openTopChatTime are long.
         */
        public int lastTalkTime;
        public double chatRecordTimeOut;
        public int modifyTime;
        public long openTopChatTime;
        /**
         * Every new entry starts with viewType 1000 unless it is reassigned.
         */
        public int viewType = 1000;
        private boolean isCheck;//是否选中
        /**
         * A fresh entry is enabled and unchecked, because isEnabled starts true and isCheck starts
         * false.
         */
        private boolean isEnabled = true;//是否可用 true 可用  false 不可用
        public int msgNum;//未读消息数量


        public boolean isEnabled() {
            return isEnabled;
        }

        public void setEnabled(boolean enabled) {
            isEnabled = enabled;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * Being a static nested class, BaseInfoBean can be created without a DataBean instance.
         */
        public static class BaseInfoBean implements Serializable {

            public String imId;
            public String deptId;
            public String userId;
            public String name;
            public String tel;
            public String schooleMate;
            public List<RoleListBean> roleList;
            public String currentStatus;
            public String identityName;
            public String keyId;
            public int relation;
            public String roleId;
            public int deptStatus;
            public int telStatus;
            public String depeName;
            public String identityCode;
        }
    }
}
