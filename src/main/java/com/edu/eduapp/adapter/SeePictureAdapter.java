/*
 * Pages through a fixed list of pre-built views. The view for a position is attached to the pager
 * when needed and detached when dropped, and a tap on a page's image is reported to one optional
 * listener.
 */
package com.edu.eduapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.edu.eduapp.R;

import java.util.List;

public class SeePictureAdapter extends PagerAdapter {

    private List<View> list;
    private Context context;

    private Lisenter lisenter;

    public SeePictureAdapter(Context context, List<View> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final View view = list.get(position);
        // Every view in the list must contain a SubsamplingScaleImageView with id picture.
        SubsamplingScaleImageView iv_bigImage = view.findViewById(R.id.picture);
        iv_bigImage.setOnClickListener(v -> {
            // The field is read at tap time, so a listener set after the pages are created still
            // fires.
            if(lisenter!=null){
                lisenter.onClick();
            }
        });
        container.addView(view);
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView(list.get(position));
    }

    public static interface Lisenter{
        void onClick();
    }

    public void setLisenter(Lisenter lisenter){
        this.lisenter=lisenter;
    }
}
