/*
 * Menu page for biometric settings. It sets the title, closes on back, and opens either the face
 * settings page or the fingerprint settings page from its two entries.
 */
package com.edu.eduapp.function.home.vmy.biometrics

import android.widget.TextView
import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityBiometricsBinding
import com.edu.eduapp.koltin.extend.intent

/**
 * 生物识别设置入口（我的-生物识别）：人脸、指纹
 */
class BiometricsActivity : ViewActivity<ActivityBiometricsBinding>() {

    override fun setLayout() {
        bind = ActivityBiometricsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The title and back views are looked up by id with safe calls, so a layout without them
        // skips the step instead of crashing.
        findViewById<TextView>(R.id.title)?.text = "生物识别"
        findViewById<android.view.View>(R.id.img_back)?.setOnClickListener { finish() }
        bind.face.setOnClickListener { intent(OpenFaceActivity::class.java) }
        bind.fingerprint.setOnClickListener { intent(OpenFingerprintActivity::class.java) }
    }

    override fun isConfigRequired(): Boolean {
        return false
    }
}
