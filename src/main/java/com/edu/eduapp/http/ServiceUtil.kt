/*
 * Checks whether a server can be reached, either by opening a plain TCP socket to the host and
 * port of a URL or by sending an HTTP request and requiring status 200. Both methods block the
 * calling thread for up to their timeouts, catch their own exceptions and report any failure as
 * false.
 */
package com.edu.eduapp.http

import android.util.Log
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL

object ServiceUtil {
    /**
     * 返回布尔值，判断连接是否成功
     * @param address  String型地址
     * @return 布尔值，判断连接是否成功
     */
    @Throws(IOException::class)
    fun isConnByUrl(address: String): Boolean {
        var isConnSuccess = false
        val socketClient = Socket()
        try {
            val url = URL(address)
            var port = url.port
            val hostName = url.host
            // URL.port is -1 when the address names no port, so 443 is assumed for https
            // addresses and 80 otherwise.
            if (port == -1) {
                port = if (url.protocol.equals("https", ignoreCase = true)) 443 else 80
            }
            val socketAddress = InetSocketAddress(InetAddress.getByName(hostName), port)
            // Waits at most 3000 ms; a refused or timed-out connection throws here and leaves the
            // result false.
            socketClient.connect(socketAddress, 3000)
            isConnSuccess = socketClient.isConnected
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Throwable) {
            // 其它异常同样视为连接失败
            return false
        } finally {
            // Runs on every path, including the Throwable return, so the socket is always closed.
            socketClient.close()
        }
        return isConnSuccess
    }

    /**
     * 返回布尔值，判断连接是否成功
     * @param serviceUrl  String型地址
     * @return 布尔值，判断连接是否成功
     */
    fun isConnByHttp(serviceUrl: String): Boolean {
        var isConnSuccess = false
        var con: HttpURLConnection? = null
        try {
            val url = URL(serviceUrl)
            con = url.openConnection() as HttpURLConnection
            con.connectTimeout = 2 * 1000
            con.readTimeout = 2 * 1000
            // A failure here is only logged; reading responseCode below connects again, and its
            // exception falls to the outer catch.
            try {
                con.connect()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Only exactly 200 counts as available; a 204 or a 500 both give false.
            isConnSuccess = 200 == con.responseCode
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            con?.disconnect()
        }
        if (isConnSuccess) {
            Log.e("TAG", "isConnByHttp: 服务器可用")
        } else {
            Log.e("TAG", "isConnByHttp: 服务器不可用")
        }
        return isConnSuccess
    }
}
