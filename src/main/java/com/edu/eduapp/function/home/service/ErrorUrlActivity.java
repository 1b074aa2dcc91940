/*
 * Shows why a service could not be opened. The "name" extra becomes the title and the quoted
 * subject of the message; the "url" extra, when present, is added on a second line. The title and
 * back views are null-checked, but textPrompt is not, so the layout must contain it.
 */
package com.edu.eduapp.function.home.service;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;

/**
 * 服务认证失败（获取访问票据失败）时显示的错误页：extra "name" 为服务名称，"url" 为服务地址
 */
public class ErrorUrlActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_error_url;
    }

    @Override
    protected void initView() {
        String name = getIntent().getStringExtra("name");
        String url = getIntent().getStringExtra("url");
        TextView title = findViewById(R.id.title);
        if (title != null) {
            title.setText(name);
        }
        View back = findViewById(R.id.img_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        TextView textPrompt = findViewById(R.id.textPrompt);
        // An empty or missing name gives empty quotation marks rather than "null".
        String prompt = "“" + (TextUtils.isEmpty(name) ? "" : name) + "”认证失败，暂时无法访问，请稍后重试";
        // The URL line is added only when it is non-empty.
        if (!TextUtils.isEmpty(url)) {
            prompt = prompt + "\n" + url;
        }
        textPrompt.setText(prompt);
    }
}
