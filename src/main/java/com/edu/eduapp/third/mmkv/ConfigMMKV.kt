/*
 * Key names for app settings kept in the ConfigMMKV store, plus helpers for the pending app update
 * and the privacy notice. The update is held as Gson JSON and handed out once, because reading it
 * deletes the entry.
 */
package com.edu.eduapp.third.mmkv

import android.text.TextUtils
import com.edu.eduapp.http.bean.UpdateBean
import com.google.gson.Gson

/**
 * 配置信息
 */
object ConfigMMKV : BaseMMKV("ConfigMMKV") {

    //是否录音/播放中
    var NOTICE_VOICE = false

    const val LOGIN_TIME = "LOGIN_TIME"

    //隐私政策提示内容
    const val PRIVACY_TIP = "privacyTip"

    //隐私政策内容
    const val PRIVACY_CONTENT = "privacyContent"

    //隐私政策代码 (和服务器一致)
    const val PRIVACY_CODE_SERVICE = "privacyCodeService"

    //隐私政策代码 (本地)
    const val PRIVACY_CODE_LOCAL = "privacyCodeLocal"

    //是否第一次登陆
    const val IS_FIRST_LOGIN = "IS_FIRST_LOGIN"

    //校友申请入驻状态
    const val ALUMNI_STATUS = "alumni_status"

    //我的校友
    const val ALUMNI_MY_INFO = "alumni_my_info"

    //清理SSL
    const val SSL_CLEAR = "ssl_clear"

    //所有的校友名称
    const val ALUMNI_MY_LIST_NAME = "alumni_my_list_name"

    //我的校友输入框提示框
    const val ALUMNI_NAME_TAB = "alumni_name_tab"

    //获取之前登陆的输入框高度
    const val VIEW_HEIGHT = "VIEW_HEIGHT"

    //之前非200的code
    const val ERROR_INTER = "error_inter"
    const val ERROR_SERVICE = "error_service"
    const val ERROR_NET = "error_net"

    //微信登陆成功返回的uid
    const val LOGIN_WX_ID = "login_wx_id"
    const val LOGIN_WX_SECRET="login_wx_secret"

    const val LOGIN_QQ_ID = "login_qq_id"

    const val UPDATE_APP = "update_app"

    //手机系统的主题
    const val PHONE_THEME_MODE = "phoneThemeMode"


    fun saveUpdateApp(updateBean: UpdateBean?) {
        // A null bean is ignored, so any update stored earlier stays in place.
        if (updateBean != null)
            put(UPDATE_APP, Gson().toJson(updateBean))
    }

    fun getUpdateApp(): UpdateBean? {
        val appStr = getString(UPDATE_APP)
        if (!TextUtils.isEmpty(appStr)) {
            try {
                // The entry is removed before parsing, so even JSON that fails to parse is
                // discarded and the next call returns null.
                remove(UPDATE_APP)
                return Gson().fromJson(appStr, UpdateBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * 隐私是否已经阅读
     */
    fun isReadPrivacy(): Boolean {
        // The default 0 means no code has been stored yet, and any other stored value counts as
        // read.
        return (getInt(PRIVACY_CODE_LOCAL) != 0)
    }
}
