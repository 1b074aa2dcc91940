package com.edu.eduapp.third.login

/**
 * What a third-party sign-in (type "2" QQ, "3" Alipay) hands back: the ids CAS binds accounts by,
 * and the profile the platform gave.
 */
class OtherLoginBean {
    /**
     * The type code is text, e.g. "2", not a number.
     */
    var type: String? = null
    var unionid: String? = null
    var openid: String? = null
    var nickname: String? = null
    var headimg: String? = null
    var auth_code: String? = null
}
