package com.edu.eduapp.video;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.edu.eduapp.R;
import com.edu.eduapp.utils.ToastUtil;

/**
 * Takes a photo or records a short video for chat and web pages. Both need the camera, a device
 * this build has none of: the page says that no camera is available and closes with
 * RESULT_CANCELED, so the caller gets no file.
 */
public class VideoRecorderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout is set, so the toast is all the user sees before the page closes.
        ToastUtil.show(R.string.msg_no_camera);
        setResult(RESULT_CANCELED);
        finish();
    }
}
