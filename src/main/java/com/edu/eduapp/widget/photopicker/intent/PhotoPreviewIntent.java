/*
 * Builds the Intent that opens PhotoPreviewActivity, carrying the list of photo paths and the
 * index of the photo to show first.
 */
package com.edu.eduapp.widget.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.edu.eduapp.function.chat.tools.PhotoPreviewActivity;

import java.util.ArrayList;

public class PhotoPreviewIntent extends Intent {
    public PhotoPreviewIntent(Context packageContext) {
        super(packageContext, PhotoPreviewActivity.class);
    }

    public void setPhotoPaths(ArrayList<String> paths) {
        this.putStringArrayListExtra("extra_photos", paths);
    }

    public void setCurrentItem(int position) {
        putExtra("extra_current_item", position);
    }
}
