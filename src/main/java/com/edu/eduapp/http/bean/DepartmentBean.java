/*
 * Holds two lists, childDept and userInfo, whose element types both implement ContactType, so both
 * kinds can be handled through that one interface. ChildDeptBean answers the interface from code,
 * name and userNum, uses view type 2000 and is always enabled. UserInfoBean answers from name,
 * imId, depeName and roleList, uses view type 1000 and is enabled only with a non-empty imId. Each
 * element keeps its own check flag.
 */
package com.edu.eduapp.http.bean;

import android.text.TextUtils;

import com.edu.eduapp.xmpp.common.ContactType;
import com.edu.eduapp.xmpp.common.RoleType;

import java.io.Serializable;
import java.util.List;

public class DepartmentBean implements Serializable {

    public List<ChildDeptBean> childDept;
    public List<UserInfoBean> userInfo;

    /**
     * Shaped like ClassTakeBean, with an idenity field, getType returning type "-TEACHER" and view
     * type 2000. IM id, role list and profession are all null, and isEnable is always true.
     */
    public static class ChildDeptBean implements Serializable, ContactType {

        public String idenity;
        public String code;
        public String name;
        public int userNum;

        public String type = "-TEACHER";

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getImId() {
            return null;
        }

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public int getUserNum() {
            return userNum;
        }

        @Override
        public List<RoleType> getRoleList() {
            return null;
        }

        @Override
        public String getProfession() {
            return null;
        }

        @Override
        public int getViewType() {
            return 2000;
        }

        @Override
        public boolean isEnable() {
            return true;
        }

        private boolean isCheck;

        @Override
        public boolean isCheck() {
            return isCheck;
        }

        @Override
        public void setCheck(boolean check) {
            isCheck = check;
        }
    }

    /**
     * Some fields (allDeptId, keyId, imId, jobName) are declared after the methods that read them.
     * Java allows this, so getImId and isEnable see imId as usual.
     */
    public static class UserInfoBean implements Serializable, ContactType<RoleListBean> {

        public String userId;
        public String name;
        public String depeName;
        public List<RoleListBean> roleList;

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getImId() {
            return imId;
        }

        @Override
        public String getCode() {
            return null;
        }

        @Override
        public String getType() {
            return null;
        }

        @Override
        public int getUserNum() {
            return 0;
        }

        @Override
        public List<RoleListBean> getRoleList() {
            return roleList;
        }

        @Override
        public int getViewType() {
            return 1000;
        }

        /**
         * Returns true only when imId is neither null nor "". For example, imId "" gives false and
         * any non-empty imId gives true.
         */
        @Override
        public boolean isEnable() {

            if (!TextUtils.isEmpty(imId)) {
                return true;
            }
            return false;
        }

        public String allDeptId;
        public String keyId;
        public String imId;
        public List<String> jobName;

        @Override
        public String getProfession() {
            return depeName;
        }

        private boolean isCheck;

        @Override
        public boolean isCheck() {
            return isCheck;
        }

        @Override
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String type = "-TEACHER";

    }
}
