/*
 * Row holder for an empty-state row with an image, a tip text and a container. setImage takes a
 * drawable resource id; the setTip overloads take either literal text or a string resource id.
 */
package com.edu.eduapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;

public class EmptyHolderModel extends RecyclerView.ViewHolder {

    public LinearLayout emptyLayout;
    public TextView tip;
    public ImageView image;

    public EmptyHolderModel(View itemView) {
        super(itemView);
        tip = itemView.findViewById(R.id.tip);
        image = itemView.findViewById(R.id.image);
        emptyLayout = itemView.findViewById(R.id.emptyLayout);
    }

    public void setImage(int ImageID) {
        image.setImageResource(ImageID);
    }

    public void setTip(String str) {
        tip.setText(str);
    }
    public void setTip(int strId) {
        tip.setText(strId);
    }
}
