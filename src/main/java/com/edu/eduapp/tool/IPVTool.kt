/*
 * Resolves a host name on a new background thread and logs each returned address, labelled IPv4 or
 * IPv6; the caller gets nothing back, and an unknown host only prints a stack trace.
 */
package com.edu.eduapp.tool

import android.util.Log

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException

object IPVTool {
    /**
     * 获取IP地址
     */
    fun getIPv(host: String) = Thread {
        try {
            // The lookup runs off the calling thread because a DNS lookup can block.
            val allByName = InetAddress.getAllByName(host)
            allByName.forEach { inetAddress ->
                if (inetAddress is Inet4Address)
                    Log.e("inetAddress", "IPV4 $inetAddress")
                if (inetAddress is Inet6Address)
                    Log.e("inetAddress", "IPV6 $inetAddress")
            }
        } catch (e: UnknownHostException) {
            e.printStackTrace()
        }
    }.start()
}
