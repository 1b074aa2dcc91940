package com.edu.eduapp.xmpp.xmpp;

/**
 * The text of a group invitation: who invites how many people and departments.
 */
public class OrgMsgUtil {
    /**
     * Example: (2, 3, "A") gives "A 邀请 3 位成员 和 2 个部门 加入群聊". A count of zero drops its part.
     */
    public static String getMsg(int deptCount, int userCount, String inviteName) {
        StringBuilder s = new StringBuilder(inviteName == null ? "" : inviteName).append(" 邀请");
        if (userCount > 0) {
            s.append(' ').append(userCount).append(" 位成员");
        }
        if (deptCount > 0) {
            s.append(userCount > 0 ? " 和 " : " ").append(deptCount).append(" 个部门");
        }
        return s.append(" 加入群聊").toString();
    }
}
