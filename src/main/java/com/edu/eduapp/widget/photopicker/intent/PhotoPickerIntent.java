/*
 * Builds the Intent that opens PhotoPickerActivity. Each setter stores one picker option as an
 * extra under a fixed string key, so callers configure it before startActivity.
 */
package com.edu.eduapp.widget.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.edu.eduapp.function.chat.tools.PhotoPickerActivity;
import com.edu.eduapp.widget.photopicker.ImageConfig;
import com.edu.eduapp.widget.photopicker.SelectModel;

import java.util.ArrayList;

/**
 * 连接到图片选择activity
 */
public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    /**
     * 是否显示相机
     */
    public void setShowCarema(boolean show) {
        this.putExtra("show_camera", show);
    }

    /**
     * 最大选择图片数量
     */
    public void setMaxTotal(int count) {
        this.putExtra("max_select_count", count);
    }
    /**
     * 是否来自聊天界面
     */
    public void setFromChat(boolean isFromChat) {
        this.putExtra("isFromChat", isFromChat);
    }

    /**
     * 设置选择模式
     */
    public void setSelectModel(SelectModel model){
        // The mode is stored as the integer parsed from model.toString(), so that string must be a
        // decimal number or this throws NumberFormatException.
        this.putExtra("select_count_mode", Integer.parseInt(model.toString()));
    }

    /**
     * 图片集合（已选择的图片）
     */
    public void setSelectedPaths(ArrayList<String> paths) {
        // Paths selected earlier travel as a string list, letting the picker open with them
        // already chosen.
        this.putStringArrayListExtra("default_result", paths);
    }

    /**
     * 图片配置
     */
    public void setImageConfig(ImageConfig imageConfig) {
        this.putExtra("image_config", imageConfig);
    }
}
