/*
 * Holds the views of one file row so an adapter can fill them directly: an avatar, a name, a date
 * and an abstract block with a left image and top and bottom text.
 */
package com.edu.eduapp.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;

public class FileContentHolder extends RecyclerView.ViewHolder {
    public ImageView mAvatarIv;
    public TextView mNameTv;
    public TextView mDateTv;
    public LinearLayout mAbstractLl;
    public ImageView mAbstractLeftIv;
    public TextView mAbstractTopTv;
    public TextView mAbstractBottomTv;
    public FileContentHolder(View view) {
        super(view);

        // Views are looked up once here; the fields are public so the adapter sets their content
        // without further lookups.
        mAvatarIv = view.findViewById(R.id.avatar_iv);
        mNameTv = view.findViewById(R.id.name_tv);
        mDateTv = view.findViewById(R.id.date_tv);
        mAbstractLl = view.findViewById(R.id.abstract_ll);
        mAbstractLeftIv = view.findViewById(R.id.abstract_left_iv);
        mAbstractTopTv = view.findViewById(R.id.abstract_top_tv);
        mAbstractBottomTv = view.findViewById(R.id.abstract_bottom_tv);
    }

}
