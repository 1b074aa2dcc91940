/*
 * Copies the fields of a LoginBean into user preferences through one SharedPreferences editor.
 * Both user objects are stored as JSON, and many single fields as plain values. saveInfo is static
 * and takes everything it needs as arguments. The editor is applied once at the end, while the
 * identity code is also written separately through CASSPUtil.
 */
package com.edu.eduapp.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.edu.eduapp.http.bean.LoginBean;
import com.edu.eduapp.http.bean.UserBean;
import com.edu.eduapp.utils.share_data.CASSPUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.google.gson.Gson;

public class LoginSave {

    /**
     * 用户登录信息更新到缓存中
     *
     * @param bean bean
     * @param gson gson
     */
    public static void saveInfo(Context context, LoginBean bean, Gson gson) {
        // bean.getUser() must not be null, because every later field read goes through it.
        UserBean userNew = bean.getUser();
        SharedPreferences.Editor editor = UserSPUtil.getShare(context);
        editor.putString("combStr", bean.getCombStr());
        editor.putString("userOld", gson.toJson(bean.getUserOld()));
        editor.putString("userNew", gson.toJson(bean.getUser()));
        editor.putString("icon", userNew.getICON());//头像
        // Records the moment of saving as a millisecond count in a string, not as a number.
        editor.putString("systemTime", String.valueOf(System.currentTimeMillis()));
        editor.putString("userName", userNew.getXM());//真实名字
        editor.putString("roleList", gson.toJson(userNew.getROLELIST()));   //角色列表

        editor.putInt("xbm", userNew.getXBM()); //性别
        editor.putString("tel", userNew.getTEL());  //电话号码
        editor.putString("identity", userNew.getIDENTITY());    //身份代码
        editor.putString("identityName", userNew.getIDENTITY_NAME());   //身份中文信息
        // Written through a separate utility, so this value is stored apart from this editor and
        // does not depend on the apply call below.
        CASSPUtil.putString(context,"identity", userNew.getIDENTITY());   //身份代码

        editor.putString("keyId", userNew.getKEY_ID()); //用户 key ID

        editor.putString("userId", userNew.getUSER_ID());
        editor.putString("imAccount", userNew.getIM()); //im账号
        editor.putString("xqm", userNew.getXQM());  //校区码
        editor.putString("xqName", userNew.getXQMC());  //校区名称

        // A switch on a null String throws NullPointerException, so the identity must be set;
        // codes other than the five listed add no extra keys.
        switch (userNew.getIDENTITY()) {
            case "NEW_STUDENT":
            case "GRADUATE_STUDENT":
            case "STUDENT":
                editor.putString("bjmc", userNew.getBJMC());    //班级名称
                editor.putString("ksh", userNew.getKSH());
                editor.putString("yx", userNew.getYXMC());
                break;
            case "TEACHER":
            case "SYSTEM":
                // Teachers and system users take the unit name from the old-format user, which
                // must then be non-null.
                editor.putString("dwmc", bean.getUserOld().getShowDw());
                editor.putString("alias", userNew.getALIAS());  //自定义别称
                break;
        }

        editor.putString("authPassword", userNew.getAUTO_LOGIN_INFO());
        editor.putString("status", userNew.getSTATUS());
        // Nothing above is saved until apply, which updates memory at once and writes to disk in
        // the background.
        editor.apply();
    }
}
