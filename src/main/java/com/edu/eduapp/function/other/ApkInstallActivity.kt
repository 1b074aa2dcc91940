/*
 * Declares an activity that adds no code of its own, so it behaves exactly as a plain
 * AppCompatActivity.
 */
package com.edu.eduapp.function.other

import androidx.appcompat.app.AppCompatActivity

class ApkInstallActivity : AppCompatActivity() {

}
