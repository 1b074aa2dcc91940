/*
 * Shows one image full screen and closes when it is tapped. Butter Knife binds the ImageView and
 * Glide loads the "image" extra into it.
 */
package com.edu.eduapp.function.chat.details;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.edu.eduapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 单张图片全屏预览：extra "image" 为图片地址（本地路径或网址），点击关闭
 */
public class SingleImagePreviewActivity extends AppCompatActivity {

    @BindView(R.id.image_view)
    ImageView mImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar before the content is set, so the layout is measured full screen
        // from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_single_image_preview);
        // Must follow setContentView, because Butter Knife looks up image_view in the view that is
        // already set.
        ButterKnife.bind(this);
        String image = getIntent().getStringExtra("image");
        Glide.with(this).load(image).into(mImageView);
        mImageView.setOnClickListener(v -> finish());
    }
}
