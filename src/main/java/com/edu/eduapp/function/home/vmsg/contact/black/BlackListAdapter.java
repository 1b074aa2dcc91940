/*
 * Shows blocked contacts in a RecyclerView, with a single placeholder row when there are none. The
 * adapter keeps its own list: initData replaces it, addData appends a page, and setEmpty swaps in
 * one bean that selects the empty layout. Each bean's viewType picks the row kind. 1000 inflates a
 * contact row, and any other value inflates the empty-state row. Tapping a contact checks for a
 * network connection, then opens the basic info screen with the contact's IM id.
 */
package com.edu.eduapp.function.home.vmsg.contact.black;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edu.eduapp.R;
import com.edu.eduapp.adapter.EmptyHolder;
import com.edu.eduapp.function.chat.access.BasicInfoActivity;
import com.edu.eduapp.http.bean.FriendListBean.DataBean;
import com.edu.eduapp.utils.NetworkUtils;
import com.edu.eduapp.utils.RoleUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import java.util.ArrayList;
import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The adapter owns this list. Incoming lists are copied into it with addAll, so later changes
     * to a caller's list are not seen here.
     */
    private List<DataBean> data = new ArrayList<>();

    public BlackListAdapter(Context context){
        this.context = context;
    }
    public void initData(List<DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so a placeholder bean left by setEmpty stays in the list ahead of
     * the new rows.
     */
    public void addData(List<DataBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. Changes made through it do not call notifyDataSetChanged.
     */
    public List<DataBean> getAllData(){
        return data;
    }

    public void setEmpty(){
        data.clear();
        // viewType 0 is not 1000, so onCreateViewHolder gives this bean an EmptyHolder.
        DataBean dataBean = new DataBean();
        dataBean.viewType = 0;
        data.add(dataBean);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1000){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.public_item_friend, parent, false);
            return new ContactListViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_no_data_layout, parent, false);
            return new EmptyHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own viewType goes straight to onCreateViewHolder, which tests it against
        // 1000.
        int viewType = data.get(position).viewType;
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContactListViewHolder) {
            DataBean bean = data.get(position);
            ContactListViewHolder viewHolder = (ContactListViewHolder) holder;
            // The avatar loads from toUserId even when baseInfo is null. In that case the name,
            // department and role views are not set for this row.
            AvatarHelper.getInstance().displayAvatar(bean.toUserId, viewHolder.mIvHead);
            if (bean.baseInfo != null) {
                viewHolder.mTvName.setText(bean.baseInfo.name);
                viewHolder.mTvInfo.setText(bean.baseInfo.depeName);
                // RoleUtil places the role badges into mLlRelation.
                RoleUtil.addRole(context, bean.baseInfo.roleList, viewHolder.mLlRelation);
            }
        }else if (holder instanceof EmptyHolder) {
            ((EmptyHolder) holder).Tips.setText(R.string.no_black_list);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ContactListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_head)
        ImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.ll_relationship)
        LinearLayout mLlRelation;
        @BindView(R.id.tv_information)
        TextView mTvInfo;

        ContactListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                // With no network a toast is shown and nothing opens.
                if (!NetworkUtils.isNet(context)) {
                    ToastUtil.show(R.string.edu_net_exception);
                    return;
                }
                // getAdapterPosition can return -1 while the adapter is changing. data.get then
                // throws, and the catch shows the data-exception toast.
                DataBean entity = data.get(getAdapterPosition());
                Intent intent = new Intent(context, BasicInfoActivity.class);
                intent.putExtra("otherImId", entity.toUserId);
                context.startActivity(intent);
            }catch (Exception e){
                ToastUtil.show(R.string.data_exception);
            }
        }
    }
}
