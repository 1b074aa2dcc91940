/*
 * Holds the background image and the video_iv text view of one grid cell; both views are public
 * and filled by the adapter.
 */
package com.edu.eduapp.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;

public class ImageVideoHolder extends RecyclerView.ViewHolder {
    public ImageView mIvBg;
    public TextView mIvVideo;

    public ImageVideoHolder(View view) {
        super(view);
        mIvBg = itemView.findViewById(R.id.iv);
        mIvVideo = itemView.findViewById(R.id.video_iv);

    }


}
