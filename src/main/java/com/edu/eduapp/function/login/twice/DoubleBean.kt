/*
 * Mutable holder for one second-factor option: icon defaults to 0, name to empty text and
 * loginTypes to null.
 */
package com.edu.eduapp.function.login.twice

import com.edu.eduapp.base.custom.BaseBean

/**
 * 二次认证方式：loginTypes 为认证方式（moble_qq、moble_account、moble_weixin、moble_zfb、moble_msg），
 * icon / name 为列表里显示的图标和名称
 */
class DoubleBean : BaseBean() {
    var icon: Int = 0
    var name: String = ""
    var loginTypes: String? = null
}
