/*
 * Shows one web page whose address arrives in the URL intent extra, with its title and a progress
 * bar bound to the layout.
 */
package com.edu.eduapp.function.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.edu.eduapp.databinding.PrivacyWebviewLayoutBinding

class PrivacyWebView : AppCompatActivity() {

    lateinit var bind: PrivacyWebviewLayoutBinding

    companion object {
        const val URL = "URL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = PrivacyWebviewLayoutBinding.inflate(layoutInflater).apply {
            setContentView(root)
            // The web view pushes each page title into the header through this callback.
            webView.webTitle = {
                title.text = it
            }
            webView.progressBar = progressBar
            webView.loadUrl(intent.getStringExtra("URL"))
            goBack.setOnClickListener {
                // Back walks the web view's history first and closes the screen only when no
                // earlier page is left.
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    finish()
                }
            }
            titleClose.setOnClickListener {
                finish()
            }
        }
    }
}
