/*
 * Lists the users who forwarded a post, with avatar, name, time and a "forward:" line. One
 * contentType 0 item stands in as an empty-state placeholder. init replaces the rows and add
 * appends a page. Tapping an avatar opens that user's home page. The Context is taken from the
 * parent in onCreateViewHolder, so binding and clicks use the RecyclerView's own Context.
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
import com.edu.eduapp.http.bean.DetailsForward;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.utils.TimeUtil;
import com.edu.eduapp.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DForwardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so no rows and no placeholder show until init or setEmpty is called.
     */
    private List<DetailsForward> list = new ArrayList<>();
    private Context context;

    public void init(List<DetailsForward> detailsForwardList) {
        list.clear();
        list.addAll(detailsForwardList);
        notifyDataSetChanged();
    }

    /**
     * Announces only the appended range, e.g. 10 existing rows plus 5 new ones gives
     * notifyItemRangeInserted(10, 5).
     */
    public void add(List<DetailsForward> detailsForwardList) {
        int positionStart = list.size();
        list.addAll(detailsForwardList);
        notifyItemRangeInserted(positionStart, detailsForwardList.size());
    }

    /**
     * Clears the rows and shows the placeholder alone.
     */
    public void setEmpty() {
        list.clear();
        DetailsForward detailsForward = new DetailsForward();
        detailsForward.setContentType(0);
        list.add(detailsForward);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context=parent.getContext();
        // contentType 0 selects the placeholder layout; any other value selects a forward row.
        if(viewType==0){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_no_data_layout_model_top, parent, false);
            return new EmptyHolderModel(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_forward, parent, false);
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
            // The text is built from the localized "forward" label plus a full-width colon; a
            // deleted forward keeps only that label and shows the delete marker, while a live one
            // appends its content and hides the marker.
            String text = context.getString(R.string.forward) + "：";
            if (list.get(position).getIsDeleted() == 0) {
                itemHolder.content.setText(text + list.get(position).getContent());
                itemHolder.delete.setVisibility(View.GONE);
            } else {
                itemHolder.content.setText(text);
                itemHolder.delete.setVisibility(View.VISIBLE);
            }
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
        TextView name,delete;
        TextView time, content;

        ItemHolder(View view) {
            super(view);
            headPortrait = view.findViewById(R.id.headPortrait);
            name = view.findViewById(R.id.name);
            time = view.findViewById(R.id.time);
            delete=view.findViewById(R.id.delete);
            content = view.findViewById(R.id.content);
            // Only the avatar is clickable, so tapping the name or text does nothing.
            headPortrait.setOnClickListener(this);
        }



        @Override
        public void onClick(View v) {

            // A stale adapter position throws inside the lookup and is shown as a data error
            // toast.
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
