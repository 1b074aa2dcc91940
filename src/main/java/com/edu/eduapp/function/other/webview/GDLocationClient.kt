/*
 * Wraps an AMap location client for a single fix. A new client is set to locate once and take the
 * latest result, and its listener reports success only when errorCode is 0. After reporting, the
 * listener stops and destroys the client. mLocationClient is shared with unregister, which tears
 * down any request still running.
 */
package com.edu.eduapp.function.other.webview

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

class GDLocationClient(private val context: Context) {

    private fun getLocationStart(callback: (Boolean, AMapLocation?) -> Unit) {
        mLocationClient = AMapLocationClient(context)
        val option = AMapLocationClientOption()
        option.isOnceLocation = true
        option.isOnceLocationLatest = true
        mLocationClient?.setLocationOption(option)
        mLocationClient?.setLocationListener { it ->
            if (it != null) {
                // A non-zero errorCode still passes the location object back, so the caller can
                // read the error from it.
                if (it.errorCode == 0) callback(true, it)
                else callback(false, it)
            } else callback(false, null)
            mLocationClient?.stopLocation()
            mLocationClient?.onDestroy()
            // Nulling the field makes a later unregister call do nothing.
            mLocationClient = null
        }
        mLocationClient?.startLocation()
    }

    private var  mLocationClient: AMapLocationClient? = null

    fun unregister() {
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null
    }
}
