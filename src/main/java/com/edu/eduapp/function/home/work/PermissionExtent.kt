/*
 * Adds requestPermission to any Activity, wrapping an XXPermissions request. On grant, allow
 * receives isAll, which is false when only some permissions were granted. On any denial, allow
 * receives false and then never runs if one was supplied. The quick flag is not consulted.
 */
package com.edu.eduapp.function.home.work

import android.app.Activity
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions

fun Activity.requestPermission(args: Array<String>, never: (() -> Unit)? = null, allow: (result: Boolean) -> Unit) {
    XXPermissions.with(this).permission(args).request(object : OnPermission{
        override fun hasPermission(granted: MutableList<String>, isAll: Boolean) {
            allow.invoke(isAll)
        }

        override fun noPermission(denied: MutableList<String>, quick: Boolean) {
            allow.invoke(false)
            never?.let {
                never()
            }
        }
    })
}
