/*
 * Holds one grid cell of a collection list: an image and a choice checkbox, with bindData loading
 * the collected item's URL into the image.
 */
package com.edu.eduapp.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.xmpp.bean.collection.Collectiion;

public class GridImgHolder extends RecyclerView.ViewHolder {

    public ImageView mIvImg;
    public CheckBox mCbChoose;
    private Context context;

    public GridImgHolder(View view) {
        super(view);

        context = itemView.getContext();
        mIvImg = itemView.findViewById(R.id.iv_img);
        mCbChoose = itemView.findViewById(R.id.cb_choose);

    }

    /**
     * Only the image is bound here; the checkbox state is left to the caller through the public
     * field.
     */
    public void bindData(Collectiion collectiion) {
        GlideUtil.loadNormalPic(mIvImg, collectiion.getUrl(), R.drawable.fez, R.drawable.fez);
    }
}
