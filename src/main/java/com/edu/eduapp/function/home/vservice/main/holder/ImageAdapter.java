/*
 * Binds banner entries to carousel pages. Each page shows a remote image, or the bean's local
 * drawable when it has no image URL, plus a title bar and a detail badge that appear only when the
 * bean has a title or a detail URL. The FragmentManager given at construction is kept so that a
 * long press on any page can open a BannerDownDialog carrying that page's image URL.
 */
package com.edu.eduapp.function.home.vservice.main.holder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.dialog.BannerDownDialog;
import com.edu.eduapp.http.bean.BannerBean;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.utils.GlideUtil;
import com.hjq.shape.view.ShapeTextView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 轮播图adapter
 */
public class ImageAdapter extends BannerAdapter<BannerBean, ImageAdapter.BannerViewHolder> {

    /**
     * Read only by the holders' long-press handler, which uses it to show the download dialog.
     */
    private FragmentManager manager;

    public ImageAdapter(List<BannerBean> mDatas, FragmentManager manager) {
        super(mDatas);
        this.manager = manager;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because the banner's RecyclerView attaches
        // the holder's view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_layout, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        String imgUrl = data.getImgUrl();
        // An empty or null URL selects the bean's bundled drawable instead of a network load.
        if (TextUtils.isEmpty(imgUrl)) {
            GlideUtil.emptyLoadBanner(holder.bannerImage, holder.bannerImage.getContext(), data.getDrawable(), 1);
        } else {
            GlideUtil.loadingRound(holder.bannerImage, holder.bannerImage.getContext(), imgUrl, 1);
        }
        // Both branches set visibility explicitly because holders are recycled, so a page without
        // a title must hide a bar left visible by an earlier page.
        if (TextUtils.isEmpty(data.getTitle())) {
            holder.bannerTitleLayout.setVisibility(View.GONE);
        } else {
            holder.bannerTitle.setText(data.getTitle());
            holder.bannerTitleLayout.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(data.getDetailUrl())) {
            holder.lookDetail.setVisibility(View.GONE);
        } else {
            holder.lookDetail.setVisibility(View.VISIBLE);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener  {
        ShapeTextView lookDetail;
        ImageView bannerImage;
        TextView bannerTitle;
        FrameLayout bannerTitleLayout;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            lookDetail = (ShapeTextView) itemView.findViewById(R.id.lookDetail);
            bannerImage = (ImageView) itemView.findViewById(R.id.bannerImage);
            bannerTitle = (TextView) itemView.findViewById(R.id.bannerTitle);
            bannerTitleLayout = (FrameLayout) itemView.findViewById(R.id.bannerTitleLayout);
            // The holder is its own listener, so the handler reads its adapter position when the
            // press happens, not a position captured at bind time.
            itemView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            TalkingTools.INSTANCE.onEventCount("服务-轮播图-长按下载");
            int dataIndex = getAdapterPosition();
            // The adapter position goes through getRealPosition before mDatas is indexed, so the
            // lookup uses an index into the data list rather than the carousel's page position.
            int realIndex = getRealPosition(dataIndex);
            BannerBean datas1 = mDatas.get(realIndex);
            String imgUrl = datas1.getImgUrl();
            BannerDownDialog dialog = new BannerDownDialog();
            Bundle bundle = new Bundle();
            // The dialog receives the URL under the key url; for a page that shows only a local
            // drawable, this value is empty or null.
            bundle.putString("url", imgUrl);
            dialog.setArguments(bundle);
            dialog.show(manager, "BannerDownDialog");
            // Returning false leaves the long press unconsumed, so the view's normal touch
            // handling continues after the dialog opens.
            return false;
        }
    }
}
