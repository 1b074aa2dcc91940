/*
 * Drives a carousel of special items whose page layout comes from each bean's data type. Type 0
 * gives a full-size, center-cropped ImageView filled from the article picture or a local drawable,
 * type 2 gives a shimmer placeholder, and any other value gives a static empty layout. upData
 * swaps the list contents in place and refreshes the carousel. Every page forwards a long press to
 * the one listener set through setOnLongClick, which is read when the press happens and may be
 * null.
 */
package com.edu.eduapp.function.home.vservice.main.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.http.bean.SpecialBean;
import com.edu.eduapp.utils.GlideUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 轮播图adapter
 */
public class SpecialAdapter extends BannerAdapter<SpecialBean, RecyclerView.ViewHolder> {

    /**
     * Shared by all holders; while it is null, long presses do nothing.
     */
    private SpecialAdapter.onLongClick onLongClick;

    public SpecialAdapter(List<SpecialBean> mDatas) {
        super(mDatas);
    }

    //更新数据
    public void upData(List<SpecialBean> mData) {
        // The inherited list is cleared and refilled rather than replaced, so the adapter keeps
        // the same list object; a null argument leaves the carousel empty.
        mDatas.clear();
        if (mData != null) {
            mDatas.addAll(mData);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from getRealData rather than the raw position, so a page always gets the
        // layout of the bean that will be bound to it.
        return getRealData(position).getDataType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {//如果viewType为0.创建图片item
            ImageView imageView = new ImageView(parent.getContext());
            // The image page is built in code, and MATCH_PARENT makes it fill the whole banner
            // page.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder = new BannerViewHolder(imageView);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shimmer_layout, parent, false);
            // Layout params are reset to MATCH_PARENT after inflation, so the placeholder fills
            // the page whatever its layout root declares.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            holder = new EmptyViewHolder(view);
        } else {//空数据
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_service_special_empty, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            holder = new EmptyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, SpecialBean data, int position, int size) {
        // Only image pages need binding; shimmer and empty pages show their inflated layout
        // unchanged.
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder viewHolder = (BannerViewHolder) holder;
            String imgUrl = data.getArticlePic();
            // An empty or null article picture falls back to the bean's drawable.
            if (TextUtils.isEmpty(imgUrl)) {
                GlideUtil.emptyLoadBanner(viewHolder.imageView, viewHolder.imageView.getContext(), data.getDrawable(), 1);
            } else {
                GlideUtil.loadingRound(viewHolder.imageView, viewHolder.imageView.getContext(), imgUrl, 1);
            }
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
            imageView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            if (onLongClick != null) {
                onLongClick.onLongClick();
            }
            // Returning false leaves the long press unconsumed.
            return false;
        }
    }


    class EmptyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            if (onLongClick != null) {
                onLongClick.onLongClick();
            }
            return false;
        }
    }

    /**
     * This may be called before or after holders exist, because holders read the field on each
     * press.
     */
    public void setOnLongClick(onLongClick onLongClick) {
        this.onLongClick = onLongClick;
    }


    public interface onLongClick {
        void onLongClick();
    }
}
