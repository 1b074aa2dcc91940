package com.edu.eduapp.widget.ninegrid;

import android.widget.ImageView;

import java.util.List;

public interface OnItemPictureClickListener {
    /**
     * @param index       position of the tapped picture in urlList
     * @param url         its original's address
     * @param urlList     the originals of every picture of the grid
     * @param imageView   the tapped picture
     */
    void onItemPictureClick(int index, String url, List<String> urlList, ImageView imageView);
}
