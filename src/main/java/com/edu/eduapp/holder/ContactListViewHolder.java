/*
 * Binds one contact to a list row: the constructor finds the avatar, name, department and role
 * views once, and setData fills them from a Friend each time the row is reused.
 */
package com.edu.eduapp.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.edu.eduapp.R;
import com.edu.eduapp.http.bean.RoleListBean;
import com.edu.eduapp.utils.RoleUtil;
import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import java.util.List;

/*

  联系人
 */
public class ContactListViewHolder extends RecyclerView.ViewHolder {
    private Context context;;
    private ImageView mIvHead;
    private TextView mTvName;
    private LinearLayout mLlRelation;
    private TextView mTvInfo;

    public ContactListViewHolder(View view) {
        super(view);
    context=itemView.getContext();

    mIvHead = itemView.findViewById(R.id.iv_head);
    mTvName = itemView.findViewById(R.id.tv_name);
    mLlRelation = itemView.findViewById(R.id.ll_relationship);
    mTvInfo = itemView.findViewById(R.id.tv_information);
}

    public void setData(Friend data) {



        // Tagging the row with its Friend lets code that only has the view recover the bound
        // contact.
        itemView.setTag(data);
        AvatarHelper.getInstance().displayAvatar(data.getUserId(), mIvHead);
        mTvName.setText(data.getNickName());
        mTvInfo.setText(data.getDepeName());
        // Roles arrive as a JSON array string and are parsed into RoleListBean objects for
        // RoleUtil to render.
        List<RoleListBean> roleListBeans = JSON.parseArray(data.getRoleList(), RoleListBean.class);
        RoleUtil.addRole(context,roleListBeans, mLlRelation);

    }

}
