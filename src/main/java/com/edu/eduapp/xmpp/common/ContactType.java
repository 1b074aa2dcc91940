/*
 * Read accessors for an entry plus a mutable checked flag, with role entries typed by the RoleType
 * bound T.
 */
package com.edu.eduapp.xmpp.common;

import java.util.List;

public interface ContactType<T extends RoleType> {
    String getName();
    String getImId();
    String getProfession();
    int getViewType();
    String getType();
    boolean isEnable();

    int getUserNum();
    List<T> getRoleList();

    String getCode();
    void setCheck(boolean isCheck);
    boolean isCheck();
}
