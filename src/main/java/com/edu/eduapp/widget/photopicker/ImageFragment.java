/*
 * Shows one still image on a preview page. It reads the "path" argument and loads that file with
 * Glide into a zoomable view, falling back to a default picture when loading fails. The argument
 * bundle must be set before the view is created, as PreviewAdapter does.
 */
package com.edu.eduapp.widget.photopicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.edu.eduapp.R;
import com.edu.eduapp.widget.ZoomImageView;

public class ImageFragment extends Fragment {

    @BindView(R.id.iv_pager)
    ZoomImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_preview, container, false);
        ButterKnife.bind(this, view);
        String pathers=getArguments().getString("path");
        RequestOptions options = new RequestOptions()
                .error(R.drawable.default_picture_background);
        Glide.with(this)
                .load(pathers)
                .apply(options)
                .into(imageView);
        return view;
    }
}
