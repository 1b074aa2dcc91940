/*
 * Shows contact search results in a RecyclerView, choosing each row's layout from the bean's
 * viewType: 1000 gives a contact row and any other value gives the "no results" layout. The
 * fromType mode changes what a tap does. Mode 1 toggles the person in the shared
 * CommonPersist.selectPeople set. Mode 3 keeps a single selected card through CommonPersist. Any
 * other mode forwards the tap to the item click listener. Set fromType before rows are created and
 * before data is loaded, because both the holder constructor and the data loaders read it; keyWord
 * must be non-null before binding.
 */
package com.edu.eduapp.function.home.vmsg.org;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.adapter.EmptyHolder;
import com.edu.eduapp.function.chat.listener.OnItemClickListener;
import com.edu.eduapp.http.bean.ImUserInfoBean;
import com.edu.eduapp.koltin.extend.ViewExtendKt;
import com.edu.eduapp.utils.RoleUtil;
import com.edu.eduapp.xmpp.common.CommonPersist;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ImUserInfoBean> data = new ArrayList<>();
    private final Context context;
    private int fromType = 0;
    private OnItemClickListener itemClickListener;
    private String keyWord;
    private AdapterListener listener;

    public SearchContactAdapter(Context context) {
        this.context = context;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * Replaces the list with one placeholder whose viewType 2000 is not 1000, so
     * onCreateViewHolder falls through to the empty layout and a single "no search contact" row
     * shows.
     */
    public void setEmpty() {
        data.clear();
        ImUserInfoBean bean = new ImUserInfoBean();
        bean.viewType = 2000;
        data.add(bean);
        notifyDataSetChanged();
    }

    /**
     * In mode 1 this marks each incoming bean before copying the list in. A bean with no imId is
     * disabled. A bean whose imId is already in inviteImIds is disabled too, so someone already
     * invited cannot be picked again; for example, imId "a" present in inviteImIds makes that row
     * disabled.
     */
    public void initData(List<ImUserInfoBean> data) {
        if (fromType == 1) {
            for (ImUserInfoBean imUserInfoBean : data) {
                if (TextUtils.isEmpty(imUserInfoBean.imId)) {
                    imUserInfoBean.setEnable(false);
                } else {
                    imUserInfoBean.setEnable(!CommonPersist.inviteImIds.contains(imUserInfoBean.imId));
                }
            }
        }
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Same enable marking as initData, but the beans are appended to the current list instead of
     * replacing it, for paged results.
     */
    public void addData(List<ImUserInfoBean> data) {
        if (fromType == 1) {
            for (ImUserInfoBean imUserInfoBean : data) {
                if (TextUtils.isEmpty(imUserInfoBean.imId)) {
                    imUserInfoBean.setEnable(false);
                } else {
                    imUserInfoBean.setEnable(!CommonPersist.inviteImIds.contains(imUserInfoBean.imId));
                }
            }
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public ImUserInfoBean getItem(int position) {
        return data.get(position);
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1000) {
            View view = LayoutInflater.from(context).inflate(R.layout.public_item_friend, parent, false);
            return new SearchContactHolder(view);
        }

        //默认无数据
        return new EmptyHolder(LayoutInflater.from(context).inflate(R.layout.empty_no_data_layout, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).viewType;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchContactHolder) {
            SearchContactHolder mySearchContactHolder = (SearchContactHolder) holder;
            ImUserInfoBean bean = data.get(position);
            AvatarHelper.getInstance().displayAvatar("", bean.imId, mySearchContactHolder.mIvHead, true);

            String name = bean.name;

            // Wraps every occurrence of the keyword in a blue font tag and renders it with
            // Html.fromHtml, so "Li" in "Li Ming" shows highlighted. String.replace throws on a
            // null keyword or a null name.
            mySearchContactHolder.mTvName.setText(Html.fromHtml(name.replace(keyWord, "<font color=#008BFF>" + keyWord + "</font>")));
            mySearchContactHolder.mTvInfo.setText(bean.depeName);
            RoleUtil.addRole(context, bean.roleList, mySearchContactHolder.mLlRelation);

            // In mode 1 a disabled bean only greys out the checkbox; an enabled one is checked
            // when its imId is in selectPeople. In mode 3 the box is checked only for the
            // currently selected card.
            if (fromType == 1) {
                if (bean.isEnable()) {
                    mySearchContactHolder.checkBox.setEnabled(true);
                    mySearchContactHolder.checkBox.setChecked(CommonPersist.selectPeople.contains(bean.imId));
                } else {
                    mySearchContactHolder.checkBox.setEnabled(false);
                }
            } else if (fromType == 3) {
                mySearchContactHolder.checkBox.setChecked(CommonPersist.isSelectCard(bean.imId));
            }
            // Background shape depends on the position within the list size, so the first and last
            // rows can get rounded corners.
            ViewExtendKt.setRadiusBackground(mySearchContactHolder.itemView, data.size(), position);
        } else if (holder instanceof EmptyHolder) {
            ((EmptyHolder) holder).Tips.setText(R.string.no_search_contact);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        listener = adapterListener;
    }

    public interface AdapterListener {
        void refreshSelectNum();
    }

    class SearchContactHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        ImageView mIvHead;
        TextView mTvName;
        LinearLayout mLlRelation;
        TextView mTvInfo;

        SearchContactHolder(View itemView) {
            super(itemView);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvName = itemView.findViewById(R.id.tv_name);
            mLlRelation = itemView.findViewById(R.id.ll_relationship);
            mTvInfo = itemView.findViewById(R.id.tv_information);
            // The checkbox is looked up and shown only in modes 1 and 3, and stays null otherwise.
            // It is made non-clickable and non-focusable so every tap lands on the row's click
            // listener.
            if (fromType == 1 || fromType == 3) {
                checkBox = itemView.findViewById(R.id.cb_select_left);
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setClickable(false);
                checkBox.setFocusable(false);
                checkBox.setFocusableInTouchMode(false);
            }
            itemView.setOnClickListener(this::onClick);
        }

        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION during a layout change, and then the tap is
            // ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ImUserInfoBean bean = data.get(position);
            // Mode 1 flips membership in selectPeople and the checkbox directly. A disabled row
            // ignores the tap. A listener must be set in modes 1 and 3, since refreshSelectNum is
            // called without a null check.
            if (fromType == 1) {
                if (!bean.isEnable()) {
                    return;
                }
                if (CommonPersist.selectPeople.contains(bean.imId)) {
                    checkBox.setChecked(false);
                    CommonPersist.selectPeople.remove(bean.imId);
                } else {
                    checkBox.setChecked(true);
                    CommonPersist.selectPeople.add(bean.imId);
                }
                listener.refreshSelectNum();
            } else if (fromType == 3) {
                if (CommonPersist.isSelectCard(bean.imId)) {
                    CommonPersist.clearSelectCard();
                } else {
                    CommonPersist.selectCard(bean.imId);
                }
                notifyDataSetChanged();
                listener.refreshSelectNum();
            } else {
                if (itemClickListener != null) itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
