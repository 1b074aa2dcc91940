/*
 * Keeps the picture paths for a grid of square image tiles, and ends the list with a sentinel
 * "add" entry while it holds fewer than nine items. addData replaces the contents and appends the
 * sentinel, and getData returns the contents with the sentinel removed. onBindViewHolder shows the
 * add drawable for the sentinel tile and a rounded image with a delete badge for the others. Taps
 * go to the onDeleteListener callbacks, so set that listener with setOnDeleteLisenter before the
 * tiles can be tapped.
 */
package com.edu.eduapp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu.eduapp.R;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.xmpp.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterPicture extends RecyclerView.Adapter<AdapterPicture.holder> {
    private List<String> list=new ArrayList<>();
    private onDeleteListener listener;
    private int  width;
    private Context mContext;

    /**
     * The side length, in pixels, that onCreateViewHolder gives both the width and the height of
     * every tile's image, which makes each tile square.
     */
    public AdapterPicture(int itemWidth) {
        this.width=itemWidth;
    }

    /**
     * Example: three paths give four entries, the last being the sentinel; nine or more paths give
     * exactly that many entries and no sentinel.
     */
    public void addData(List<String> datas) {
        list.clear();
        list.addAll(datas);
        if(list.size()<9){
            list.add("添加图片");
        }
        notifyDataSetChanged();
    }

    /**
     * Builds a new list on each call, so callers get only the real paths and can change the result
     * without touching the adapter's list.
     */
    public List<String> getData(){
        List<String> data=new ArrayList<>();
        for (String item:list) {
            if(!"添加图片".equals(item)){
                data.add(item);
            }
        }
        return data;
    }

    /**
     * This count includes the sentinel, so it is one more than getData().size() whenever fewer
     * than nine pictures are held.
     */
    public int getListSize(){
        return list.size();
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is cached here because onBindViewHolder passes it to Glide and GlideUtil.
        mContext=parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.alumni_picture_layout, parent, false);
        ImageView imageView = itemView.findViewById(R.id.imageView);
        // The cast requires the image view's parent in the item layout to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        params.height=width;
        params.width=width;
        imageView.setLayoutParams(params);
        return new holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {
        try {
            // The sentinel is recognised by string equality, so a real path equal to that string
            // would also be drawn as the add tile.
            if (list.get(position).equals("添加图片")){
                Glide.with(mContext)
                        .asDrawable().load(R.drawable.edu_alumni_add).into(holder.imageView);
                holder.delect.setVisibility(View.GONE);
                holder.imageView.setOnClickListener(v -> {
                    listener.addPhoto();
                });

            }else{
                // The corner radius is 4dp, converted to pixels for the current screen density.
                GlideUtil.loadingRound(holder.imageView,mContext,list.get(position), DisplayUtil.dip2px(mContext,4));
                holder.delect.setVisibility(View.VISIBLE);
                holder.delect.setOnClickListener(v -> {
                    // The lambda captures the position at bind time, and that value is what
                    // deletePosition and editPhoto receive.
                    listener.deletePosition(position);
                });
                holder.imageView.setOnClickListener(v -> {
                    listener.editPhoto(position);
                });
            }
        } catch (Exception e) {
            // Any exception during binding is logged and leaves that tile's views as they were.
            Log.d("AdapterPicture", "onBindViewHolder: "+e.getMessage());
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class holder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView delect;
        public holder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            delect = (ImageView) itemView.findViewById(R.id.delect);
        }
    }

    public interface onDeleteListener{
        void addPhoto();
        void deletePosition(int position);
        void editPhoto(int position);
    }

    /**
     * A null argument is ignored, so the previously set listener stays in place.
     */
    public void setOnDeleteLisenter(onDeleteListener listener){
        if (listener!=null){
            this.listener=listener;
        }
    }
}
