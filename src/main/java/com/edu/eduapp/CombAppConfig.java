package com.edu.eduapp;

/**
 * 服务器地址及开关
 * <p>
 * COMB (portal) and COMB_IM (IM server) are assignable: MyApplication.setDebugUrl() and the debug
 * screen replace them with the addresses kept in DebugUtil. Every other address is derived from
 * COMB when it is asked for, so it follows a replaced portal address.
 */
public class CombAppConfig {

    /**
     * 门户服务地址，以"/"结尾
     */
    public static String COMB = "http://demo-portal.example/";

    /**
     * 即时通讯服务地址，以"/"结尾
     */
    public static String COMB_IM = "http://demo-im.example/imApi/";

    /**
     * 回到前台时是否校验；打开相册、文件、第三方登录等外部页面前置为false
     */
    public static boolean isSupportCheck = true;

    /**
     * 可选更新是否提示：第一次检查不提示，之后的检查才提示
     */
    public static boolean isUpData = false;

    /**
     * getComb and getCombUrl both return the current portal address, including a debug
     * replacement.
     */
    public static String getComb() {
        return COMB;
    }

    public static String getCombUrl() {
        return COMB;
    }

    public static String getCombIM() {
        return COMB_IM;
    }

    /**
     * 跳转到外部应用（第三方登录）前调用，返回时不做校验
     */
    public static void ignoreCheck() {
        // Only one return is skipped: BaseActivity.onRestart sets the flag back to true
        // afterwards.
        isSupportCheck = false;
    }

    /**
     * 人脸比对服务（faceBio/...）
     */
    public static String getCombFaceUrl() {
        // Returns the portal root with its trailing "/"; the faceBio path is appended elsewhere.
        return COMB;
    }

    /**
     * 新版人脸认证及证件识别服务（client/JSAPI/...，identity/...）
     */
    public static String getNewCombFaceUrl() {
        // Same root as getCombFaceUrl; the client and identity paths are appended elsewhere.
        return COMB;
    }

    /**
     * 工作台服务（client/get-by-id）
     */
    public static String getWorkbench() {
        return COMB;
    }

    /**
     * 推送注册
     */
    public static String getCombPushRegister() {
        return COMB + "app/push/register";
    }

    /**
     * 推送注销
     */
    public static String getCombPushUnRegister() {
        return COMB + "app/push/unRegister";
    }

    /**
     * 课表
     */
    public static String getCourse() {
        return COMB + "app/course/getCourse";
    }

    /**
     * 入学年份和学年周
     */
    public static String getCourseConfig() {
        return COMB + "app/course/getCourseConfig";
    }

    /**
     * 教师课程信息
     */
    public static String getCourseInfo() {
        return COMB + "app/course/getCourseInfo";
    }

    /**
     * 学校日历
     */
    public static String getSchoolCalendar() {
        return COMB + "app/course/getSchoolCalendar";
    }

    /**
     * 密码校验
     */
    public static String authPassword() {
        return COMB + "app/user/authPassword";
    }

    /**
     * 帮助与反馈页面
     */
    public static String getCombHelperUrl() {
        // The part after "#" is a route inside the help page, not a path sent to the server.
        return COMB + "serviceCenter/#/sHelper";
    }

    /**
     * 创建IM账号
     */
    public static String createIM() {
        return COMB + "app/im/createIm";
    }

    /**
     * 查询IM账号创建结果
     */
    public static String createIMResult() {
        return COMB + "app/im/createImResult";
    }
}
