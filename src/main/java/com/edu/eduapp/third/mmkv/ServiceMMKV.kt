/*
 * Key names for stored service lists, kept in the serviceModel MMKV store.
 */
package com.edu.eduapp.third.mmkv

object ServiceMMKV : BaseMMKV("serviceModel") {

    const val ALL_SERVICE = "all_service"
    const val USER_ALL_SERVICE = "user_all_service"
}
