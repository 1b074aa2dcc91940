/*
 * Holds paging sizes and a preference key prefix for chat data, plus one static flag any class can
 * change; the group page size is a string.
 */
package com.edu.eduapp;

public class Constants {

    /**
     * 漫游消息每页条数
     */
    public static final int MSG_ROMING_PAGE_SIZE = 20;

    /**
     * 群成员每页条数
     */
    public static final String MUC_MEMBER_PAGE_SIZE = "100";

    /**
     * 群成员最后加入时间的key前缀，后接用户id与群id
     */
    public static final String MUC_MEMBER_LAST_JOIN_TIME = "muc_member_last_join_time";

    /**
     * xmpp因文档结束出错而关闭，重连时置为true
     */
    public static boolean IS_CLOSED_ON_ERROR_END_DOCUMENT = false;
}
