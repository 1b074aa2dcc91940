/*
 * Shows user search results for an invite list as checkable rows, or a single placeholder row when
 * the search found nothing. Callers fill the list with initData, addData, setEmpty or clear, and
 * each call redraws everything through notifyDataSetChanged. Each bean's viewType decides which
 * holder it gets. A row's check state is read from and written to the shared
 * CommonPersist.selectPeople collection by imId, so selections outlive list reloads. After each
 * toggle the registered AdapterLisenter is asked to refresh the selected count.
 */
package com.edu.eduapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.http.bean.ImUserInfoBean;
import com.edu.eduapp.utils.RoleUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.xmpp.common.CommonPersist;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import java.util.ArrayList;
import java.util.List;

public class InviteSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private AdapterLisenter lisenter;
    private List<ImUserInfoBean> infoBeans=new ArrayList<>();

    public InviteSearchAdapter(Context context){
        this.context=context;
    }

    /**
     * Replaces the list with one bean whose viewType is 2000. Because onCreateViewHolder builds
     * result rows only for 1000, this bean is shown as the no-results placeholder.
     */
    public void setEmpty(){
        infoBeans.clear();
        ImUserInfoBean jidBean=new ImUserInfoBean();
        jidBean.viewType=2000;
        infoBeans.add(jidBean);
        notifyDataSetChanged();
    }

    /**
     * Drops the current rows, including any placeholder, before taking the new results.
     */
    public void initData(List<ImUserInfoBean> jidBeans){
        infoBeans.clear();
        infoBeans.addAll(jidBeans);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so later pages follow the rows loaded by initData.
     */
    public void addData(List<ImUserInfoBean> jidBeans){
        infoBeans.addAll(jidBeans);
        notifyDataSetChanged();
    }

    public void clear(){
        infoBeans.clear();
        notifyDataSetChanged();
    }

    /**
     * Works like List.get, so a position outside the current list throws
     * IndexOutOfBoundsException.
     */
    public ImUserInfoBean getItem(int position){
        return  infoBeans.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only viewType 1000 gets a result row. Every other value, including the 2000 placeholder,
        // gets the empty-state layout.
        if(viewType== 1000){
            View view= LayoutInflater.from(context).inflate(R.layout.row_invite_search,parent,false);
            return new InviteSearchHolder(view);
        }
        return new EmptyHolder(LayoutInflater.from(context).inflate(R.layout.empty_no_data_layout,parent,false));
    }

    @Override
    public int getItemViewType(int position) {
        return infoBeans.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof InviteSearchHolder){
            InviteSearchHolder inviteHolder= (InviteSearchHolder) holder;
            ImUserInfoBean imUserInfiBean=infoBeans.get(position);
            AvatarHelper.getInstance().displayAvatar("",imUserInfiBean.imId,inviteHolder.mIvHead,true);
            inviteHolder.mTvName.setText(imUserInfiBean.name);
            inviteHolder.mTvInfo.setText((imUserInfiBean.depeName));
            // An enabled user's box is checked exactly when selectPeople holds their imId. A
            // disabled user only has the box disabled here.
            if(imUserInfiBean.isEnable()){
                inviteHolder.mCbChoose.setEnabled(true);
                if(CommonPersist.selectPeople.contains(imUserInfiBean.imId)){
                    inviteHolder.mCbChoose.setChecked(true);
                }else{
                    inviteHolder.mCbChoose.setChecked(false);
                }
            }else{
                inviteHolder.mCbChoose.setEnabled(false);
            }
            //角色
            RoleUtil.addRole(context,imUserInfiBean.roleList,inviteHolder.mLlRelation);
        }
        // The placeholder row always shows the no-contact-found text.
        if (holder instanceof EmptyHolder){
            ((EmptyHolder) holder).Tips.setText(R.string.no_search_contact);
        }
    }

    @Override
    public int getItemCount() {
        return infoBeans==null?0:infoBeans.size();
    }

    public class InviteSearchHolder extends RecyclerView.ViewHolder{
        private ImageView mIvHead;
        private TextView mTvName;
        private LinearLayout mLlRelation;
        private TextView mTvInfo;
        private CheckBox mCbChoose;

        private InviteSearchHolder(View view){
            super(view);
            mIvHead=view.findViewById(R.id.iv_head);
            mTvName=view.findViewById(R.id.tv_name);
            mLlRelation=view.findViewById(R.id.ll_relationship);
            mTvInfo=view.findViewById(R.id.tv_information);
            mCbChoose=view.findViewById(R.id.cb_select_left);
            // A tap anywhere on the row toggles the user's imId in selectPeople and mirrors the
            // change on the CheckBox. Disabled users are ignored. Any exception, for example a
            // holder that has no adapter position, ends in the data-exception toast.
            view.setOnClickListener((v)->{
                try {
                    ImUserInfoBean imUserInfoBean=infoBeans.get(getAdapterPosition());
                    if(!imUserInfoBean.isEnable()){
                        return;
                    }
                    if(CommonPersist.selectPeople.contains(imUserInfoBean.imId)){
                        mCbChoose.setChecked(false);
                        CommonPersist.selectPeople.remove(imUserInfoBean.imId);
                    }else{
                        mCbChoose.setChecked(true);
                        CommonPersist.selectPeople.add(imUserInfoBean.imId);
                    }
                    // Called only after selectPeople has changed, so the host counts the updated
                    // selection.
                    lisenter.refreshSelectNum();
                } catch (Exception e) {
                    ToastUtil.show(R.string.data_exception);
                }
            });
        }
    }

    public void setAdapterLisenter(AdapterLisenter listener) {
        this.lisenter = listener;
    }

    /**
     * Implemented by the host screen, which gets one call after every successful toggle.
     */
    public interface AdapterLisenter{
        void refreshSelectNum();
    }

}
