package com.edu.cas;

/**
 * 中台错误码
 */
public class ErrorInfoEdu {
    /**
     * 成功
     */
    public static final int SUCCESS = 1000;
    /**
     * 未知错误
     */
    public static final int FAILED = 9999;
    /**
     * SDK上下文对象错误
     */
    public static final int SDK_CONTEXT_ERROR = 1001;
    /**
     * deviceId错误
     */
    public static final int DEVICEID_ERROR = 1002;
    /**
     * 用户账号信息错误
     */
    public static final int ACCOUNT_ERROR = 1003;
    /**
     * 用户第一次登录
     */
    public static final int USER_LOGIN_FIRST = 1301;
    /**
     * 用户登录异地
     */
    public static final int USER_LOGIN_DOUBLE = 1302;
    /**
     * 登录的账号已经锁定
     */
    public static final int LOGIN_ACCOUNT_LOCKING = 1303;

    /**
     * sdk初始化错误
     */
    public static final int SDK_INIT_ERROR = 1200;

    /**
     * sdk密钥错误
     */
    public static final int SDK_KEY_ERROR = 1201;

    /**
     * 用户密钥错误
     */
    public static final int USER_TOKEN_ERROR = 1202;
}
