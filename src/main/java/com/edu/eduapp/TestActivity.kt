/*
 * A test screen whose buttons open the face-capture screens. onClick routes by view id:
 * CollectFaceActivity opens directly, and TakePhoneActivity opens only after the camera and
 * storage permission request reports true.
 */
package com.edu.eduapp

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.edu.eduapp.function.other.face.CollectFaceActivity
import com.edu.eduapp.function.other.face.TakePhoneActivity
import com.edu.eduapp.koltin.extend.requestPermission
import com.edu.eduapp.koltin.extend.showToast

class TestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
    }
    /**
     * Public with a View parameter so the layout can bind it as a click handler; ids other than
     * the two handled here do nothing.
     */
    fun onClick(view: View){
        when(view.id){
            R.id.facePhone->{
                val intent = Intent(this, CollectFaceActivity::class.java)
                startActivity(intent)
            }
            R.id.takePhone->{
                requestPermission(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        "读取手机存储和相机"
                    )
                ){
                    // The flag is the permission request's result; false keeps the user on this
                    // screen and shows a toast asking for authorization.
                    if (it){
                        startActivity(Intent(this,TakePhoneActivity::class.java))
                    }else{
                        showToast("请授权")
                    }
                }
            }
        }
    }
}
