/*
 * Turns a request failure into a string resource id, checking the exception type in the order
 * written. Timeouts, unknown hosts, refused connections, parse errors and SSL handshake failures
 * each get their own message. State errors, cancellations and messages containing 303 get the
 * empty-string resource.
 */
package com.edu.eduapp.koltin.api

import android.util.Log
import com.edu.eduapp.R
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException

object ThrowUtil {
    fun throwToast(t: Throwable): Int {

        return when (t) {
            is SocketTimeoutException -> {
                R.string.edu_net_time_out
            }
            is UnknownHostException -> {
                R.string.edu_net_exception
            }
            is ConnectException -> {
                R.string.edu_service_exception
            }
            is JsonParseException, is JSONException, is ParseException -> {
                R.string.edu_data_exception
            }
            is UnknownError -> {
                R.string.edu_service_exception
            }
            is SSLHandshakeException -> {
                R.string.edu_ssl_error
            }
            is IllegalStateException -> {
                // IllegalStateException is only logged, and it yields the empty-string resource
                // rather than a visible message.
                Log.e("viewModel", "onFailure: 一个不展示的异常 ${t.message}")
                R.string.edu_empty_string
            }
            else -> {
                //接口主动取消
                if ("Canceled" == t.message) {
                    // Only a message exactly equal to "Canceled" matches here; other casing or
                    // extra text falls through.
                    Log.e("viewModel", "onFailure: 接口取消 ${t.message}")
                    R.string.edu_empty_string
                } else {
                    // This matches 303 anywhere in the message, for example "HTTP 303". A null
                    // message gives null rather than true, so it reaches the unknown-error
                    // resource.
                    if (t.message?.contains("303") == true){
                        R.string.edu_empty_string
                    }else{
                        R.string.edu_service_unknown_error
                    }

                }


            }
        }

    }
}
