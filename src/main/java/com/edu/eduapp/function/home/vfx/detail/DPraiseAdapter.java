/*
 * Lists the users who liked a post, with avatar, name and time, in the same way as the forward
 * list. One contentType 0 item serves as an empty-state placeholder. init replaces the rows, add
 * appends a page, and setEmpty shows only the placeholder. Tapping an avatar opens that user's
 * home page.
 */
package com.edu.eduapp.function.home.vfx.detail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.adapter.EmptyHolderModel;
import com.edu.eduapp.function.home.alumni.UserCenterActivity;
import com.edu.eduapp.http.bean.DetailsPraise;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.utils.TimeUtil;
import com.edu.eduapp.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DPraiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty; nothing is shown, not even the placeholder, until init or setEmpty runs.
     */
    private List<DetailsPraise> list = new ArrayList<>();
    private Context context;

    public void init(List<DetailsPraise> detailsForwardList) {
        list.clear();
        list.addAll(detailsForwardList);
        notifyDataSetChanged();
    }

    /**
     * Only the newly appended range is announced, starting at the old size.
     */
    public void add(List<DetailsPraise> detailsForwardList) {
        int positionStart = list.size();
        list.addAll(detailsForwardList);
        notifyItemRangeInserted(positionStart, detailsForwardList.size());
    }

    /**
     * Clears the rows and leaves a single placeholder with contentType 0, which onCreateViewHolder
     * maps to the empty layout.
     */
    public void setEmpty() {
        list.clear();
        DetailsPraise detailsForward = new DetailsPraise();
        detailsForward.setContentType(0);
        list.add(detailsForward);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The Context is stored from the parent here, because binding and clicks need it and the
        // adapter has no constructor that takes one.
        context=parent.getContext();
        if(viewType==0){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_no_data_layout_model_top, parent, false);
            return new EmptyHolderModel(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_praise, parent, false);
            return new ItemHolder(view);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return  list.get(position).getContentType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            GlideUtil.circleHead(itemHolder.headPortrait, context, list.get(position).getPhoto());
            itemHolder.name.setText(list.get(position).getNickname());
            itemHolder.time.setText(TimeUtil.getTimeFormatText(list.get(position).getCreateTimeStamp()));
        }

        if (holder instanceof EmptyHolderModel) {
            EmptyHolderModel emptyHolderModel = (EmptyHolderModel) holder;
            emptyHolderModel.setImage(R.drawable.edu_no_sub);
            emptyHolderModel.setTip("还没有相关内容");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView headPortrait;
        TextView name;
        TextView time;

        ItemHolder(View view) {
            super(view);
            headPortrait = view.findViewById(R.id.headPortrait);
            name = view.findViewById(R.id.name);
            time = view.findViewById(R.id.time);
            // Only the avatar responds to taps; the name and time are display-only.
            headPortrait.setOnClickListener(this);
        }



        @Override
        public void onClick(View v) {
            // The liker's id is taken from the tapped row; a stale position throws and becomes a
            // data error toast.
            try {
                Intent intent = new Intent(context, UserCenterActivity.class);
                intent.putExtra("userId", String.valueOf(list.get(getAdapterPosition()).getUserId()));
                context.startActivity(intent);
            } catch (Exception e) {
                ToastUtil.show(R.string.data_exception);
            }
        }



    }
}
