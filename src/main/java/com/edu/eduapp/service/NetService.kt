/*
 * Works out why a request failed by probing the app server and a public site on the IntentService
 * worker thread. It then toasts a verdict followed by the error text passed in as "msg".
 * startService limits launches to one per ten seconds through the shared startTime.
 */
package com.edu.eduapp.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.util.Log
import com.edu.eduapp.CombAppConfig
import com.edu.eduapp.http.ServiceUtil
import com.edu.eduapp.utils.ToastUtil

class NetService : IntentService(TAG) {

    override fun onHandleIntent(intent: Intent?) {
        Log.e(TAG, "onResponse:是否是主线程 " + (Looper.getMainLooper() == Looper.myLooper()) + " ")
        Log.e(TAG, "setExtent:开始 " + System.currentTimeMillis())
        // isConnByHttp blocks, which is acceptable here because onHandleIntent runs off the main
        // thread.
        val isConnComb = ServiceUtil.isConnByHttp(CombAppConfig.COMB + "serviceManage/index.html")
        val isConnNet = ServiceUtil.isConnByHttp("https://www.baidu.com/")
        Log.e(TAG, "setExtent: 结束" + System.currentTimeMillis())
        // If both sites are reachable, the service itself is blamed. If neither is reachable, or
        // only the app server is, the network settings are blamed. If only the public site is
        // reachable, the server is reported as unreachable.
        val content = if (isConnComb && isConnNet) {
            "服务暂不可用，请稍后重试或联系管理员：" + intent?.getStringExtra("msg")
        } else if (!isConnComb && !isConnNet) {
            "请检查您的网络设置：" + intent?.getStringExtra("msg")
        } else if (isConnComb) {
            "请检查您的网络设置：" + intent?.getStringExtra("msg")
        } else {
            "无法连接服务器，请稍后重试：" + intent?.getStringExtra("msg")
        }
        ToastUtil.show(content)
    }

    companion object {
        const val TAG = "NetService"
        /**
         * Starting at zero lets the first call always pass.
         */
        var startTime : Long = 0
        /**
         * 开启服务, 10秒内最多开启一次免得太繁琐
         * @return 是否可以启动
         */
        fun startService(context: Context, errorMsg: String?): Boolean {
            val currentTime = System.currentTimeMillis()
            // For example, a launch at 100000 ms blocks a call at 105000 ms (5000 < 10000), and a
            // call at 110000 ms passes.
            if (currentTime - startTime < 10000) {
                return false
            }
            startTime = System.currentTimeMillis()
            val intent = Intent(context, NetService::class.java)
            intent.putExtra("msg", errorMsg)
            context.startService(intent)
            return true
        }
    }

}
