/*
 * A RecyclerView adapter for an invite or forward picker that shows organization rows first, then
 * a friends header, then friend rows, all in one list. It keeps its selections in the static sets
 * of CommonPersist. friendList backs every row: initOrg clears it and adds one placeholder per
 * organization, and initFriend appends after them. So initOrg must come before initFriend, or the
 * friend rows are wiped. Organization rows read orgBean by adapter position, which only lines up
 * because their placeholders fill the first positions. fromType chooses the behaviour: 1 toggles
 * people and departments, 2 forwards through the listener, and 3 keeps a single card selection.
 */
package com.edu.eduapp.function.home.vmsg.invite;

import android.content.Context;
import android.content.Intent;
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
import com.edu.eduapp.function.home.vmsg.org.OrganizationActivity;
import com.edu.eduapp.function.other.ContactUtil;
import com.edu.eduapp.http.bean.FriendListBean;
import com.edu.eduapp.http.bean.OrganizationTypeBean;
import com.edu.eduapp.koltin.extend.ExtendKt;
import com.edu.eduapp.koltin.extend.ViewExtendKt;
import com.edu.eduapp.utils.RoleUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.xmpp.common.CommonDept;
import com.edu.eduapp.xmpp.common.CommonPersist;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import java.util.ArrayList;
import java.util.List;

public class InviteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Backs every row and its view type; organization placeholders carry only viewType 3000, and
     * the header carries only 2000.
     */
    private List<FriendListBean.DataBean> friendList = new ArrayList<>();
    /**
     * Holds the organization data; entry i belongs to row i, because organization rows always sit
     * at the top of friendList.
     */
    private List<OrganizationTypeBean> orgBean = new ArrayList<>();
    private Context context;
    /**
     * Only passed on to OrganizationActivity when a department row is opened outside fromType 1.
     */
    private String messageId, toUserId;
    /**
     * Read in the holder constructors to set checkbox visibility, so it has to be set before any
     * holder is created; changing it later only affects binding and clicks.
     */
    private int fromType = 1;
    private InviteAdapter.AdapterListener listener;

    public InviteAdapter(Context mContext) {
        this.context = mContext;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * Stores the forward target and message so department drill-downs can carry them to the next
     * screen.
     */
    public void setForward(String toUserId, String messageId) {
        this.toUserId = toUserId;
        this.messageId = messageId;
    }

    /**
     * Returns the live backing list rather than a copy, so changes to it change the rows.
     */
    public List<FriendListBean.DataBean> getData() {
        return friendList;
    }

    /**
     * Rebuilds the list from scratch: it clears friendList and adds one viewType 3000 placeholder
     * per organization. For example, three organizations become rows 0 to 2.
     */
    public void initOrg(List<OrganizationTypeBean> orgBeanList) {
        orgBean.clear();
        orgBean.addAll(orgBeanList);
        friendList.clear();
        for (OrganizationTypeBean typeBean : orgBeanList) {
            FriendListBean.DataBean dataBean = new FriendListBean.DataBean();
            dataBean.viewType = 3000;
            friendList.add(dataBean);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so each call adds another header; after initOrg with three
     * organizations, the header lands at position 3 and friends follow it.
     */
    public void initFriend(List<FriendListBean.DataBean> dataBean) {
        FriendListBean.DataBean friendTypeBean = new FriendListBean.DataBean();
        friendTypeBean.viewType = 2000;
        friendList.add(friendTypeBean);
        if (dataBean != null && !dataBean.isEmpty()) {
            friendList.addAll(dataBean);
        }
        notifyDataSetChanged();
    }

    /**
     * Selects every friend row with baseInfo whose imId is not already invited, plus every
     * organization; the header row is skipped, and contains checks keep an id from being added
     * twice.
     */
    public void setAllChoose() {
        for (FriendListBean.DataBean friend : friendList) {
            if (friend.viewType == 2000) {

            } else if (friend.baseInfo != null) {
                if (!CommonPersist.inviteImIds.contains(friend.baseInfo.imId)) {
                    if (!CommonPersist.selectPeople.contains(friend.baseInfo.imId)) {
                        CommonPersist.selectPeople.add(friend.baseInfo.imId);
                    }
                }
            }
        }

        for (OrganizationTypeBean typeBean : orgBean) {
            // A new CommonDept is built on each pass, so the contains check matches only if
            // CommonDept defines equality by value and not by identity.
            CommonDept dept = new CommonDept(typeBean.getDeptId(), typeBean.userNum, typeBean.name);
            if (!CommonPersist.selectDepts.contains(dept)) {
                CommonPersist.selectDepts.add(dept);
            }
        }


        notifyDataSetChanged();
    }

    /**
     * Delegates to CommonPersist.clearData, then redraws so every checkbox rereads the shared
     * state.
     */
    public void cancelAllChoose() {
        CommonPersist.clearData();
        notifyDataSetChanged();
    }

    /**
     * True only when every friend with baseInfo is either already invited or selected, and every
     * organization is selected. Example: two friends, one invited and the other selected, with no
     * organizations, gives true. An empty list gives false.
     */
    public boolean getChooseAll() {
        if (friendList.isEmpty()) return false;
        for (FriendListBean.DataBean friend : friendList) {
            if (friend.viewType == 2000) {

            } else if (friend.baseInfo != null) {
                if (!CommonPersist.inviteImIds.contains(friend.baseInfo.imId)) {
                    if (!CommonPersist.selectPeople.contains(friend.baseInfo.imId)) {
                        return false;
                    }
                }
            }
        }

        for (OrganizationTypeBean typeBean : orgBean) {
            CommonDept dept = new CommonDept(typeBean.getDeptId(), typeBean.userNum, typeBean.name);
            if (!CommonPersist.selectDepts.contains(dept)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1000 gets the friend layout and 2000 gets the header; every other type,
        // including the 3000 placeholders, gets the organization layout.
        if (viewType == 1000) {
            View view = LayoutInflater.from(context).inflate(R.layout.public_item_friend_group, parent, false);
            return new InviteHolder(view);
        } else if (viewType == 2000) {
            View view = LayoutInflater.from(context).inflate(R.layout.my_friends_title, parent, false);
            // The header needs no binding, so an anonymous holder over the inflated view is
            // enough.
            return new RecyclerView.ViewHolder(view) {
            };
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.my_organization_item_select, parent, false);
            return new OrgHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return friendList.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        if (holder instanceof InviteHolder) {
            InviteHolder vh = (InviteHolder) holder;
            FriendListBean.DataBean dataBean = friendList.get(pos);

            ViewExtendKt.setRadiusBackgroundTop(vh.itemView, friendList.size(), pos);

            // Without baseInfo, the row falls back to toUserId and toNickname, and the checkbox is
            // disabled. Role views are cleared because a recycled holder may still show another
            // person's roles.
            if (dataBean.baseInfo == null) {
                vh.mCbChoose.setEnabled(false);
                AvatarHelper.getInstance().displayAvatar("", dataBean.toUserId, vh.mIvHead, true);
                vh.mTvName.setText(dataBean.toNickname);
                vh.mTvInfo.setText("");
                vh.mLlRelation.removeAllViews();
            } else {
                AvatarHelper.getInstance().displayAvatar("", dataBean.baseInfo.imId, vh.mIvHead, true);
                vh.mTvName.setText(dataBean.baseInfo.name);
                vh.mTvInfo.setText(dataBean.baseInfo.depeName);
                RoleUtil.addRole(context, dataBean.baseInfo.roleList, vh.mLlRelation);

                // In invite mode, people already in the group get a disabled checkbox; everyone
                // else shows whether their imId is in selectPeople.
                if (fromType == 1) {
                    if (CommonPersist.inviteImIds.contains(dataBean.baseInfo.imId)) {
                        vh.mCbChoose.setEnabled(false);
                    } else {
                        vh.mCbChoose.setEnabled(true);
                        vh.mCbChoose.setChecked(CommonPersist.selectPeople.contains(dataBean.baseInfo.imId));
                    }
                } else if (fromType == 3) {
                    // In card mode, a row is selectable only with a non-empty imId, and it is
                    // checked only when that id is the selected card.
                    if (dataBean.baseInfo != null && !TextUtils.isEmpty(dataBean.baseInfo.imId)) {
                        vh.mCbChoose.setEnabled(true);
                        vh.mCbChoose.setChecked(CommonPersist.isSelectCard(dataBean.baseInfo.imId));
                    } else {
                        vh.mCbChoose.setEnabled(false);
                    }
                }
            }
        } else {
            // The icon array is indexed by row position, so it needs at least as many entries as
            // there are organization rows.
            int[] contactIcon = ContactUtil.getContactIcon(context);
            if (holder instanceof OrgHolder) {
                OrgHolder vh = (OrgHolder) holder;
                vh.orgPicture.setImageDrawable(ExtendKt.getDrawableIcon(context, contactIcon[pos]));
                vh.orgDame.setText(orgBean.get(pos).name);

                // A selected department greys out its drill-in text, matching OrgHolder.onClick,
                // which ignores nextDept taps for selected departments.
                if (fromType == 1) {
                    CommonDept dept = new CommonDept(orgBean.get(pos).getDeptId(), orgBean.get(pos).userNum, orgBean.get(pos).name);
                    if (CommonPersist.selectDepts.contains(dept)) {
                        vh.checkbox.setChecked(true);
                        vh.nextDept.setTextColor(context.getResources().getColor(R.color.grey));
                    } else {
                        vh.checkbox.setChecked(false);
                        vh.nextDept.setTextColor(context.getResources().getColor(R.color.themeColor));
                    }
                }


                ViewExtendKt.setRadiusBackground(vh.item, orgBean.size(), pos);
                // The last organization row hides its divider; for example, with three
                // organizations, position 2 hides it.
                if (orgBean.size() == pos + 1) {
                    vh.divLine.setVisibility(View.GONE);
                } else {
                    vh.divLine.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return friendList.size();
    }

    /**
     * A non-static inner class, so it can read fromType, friendList and listener from the adapter.
     */
    class InviteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView mIvHead;
        TextView mTvName;
        LinearLayout mLlRelation;
        TextView mTvInfo;
        CheckBox mCbChoose;

        private InviteHolder(View itemView) {
            super(itemView);
            this.mIvHead = itemView.findViewById(R.id.iv_head);
            this.mTvName = itemView.findViewById(R.id.tv_name);
            this.mLlRelation = itemView.findViewById(R.id.ll_relationship);
            this.mTvInfo = itemView.findViewById(R.id.tv_information);
            this.mCbChoose = itemView.findViewById(R.id.cb_select_left);

            mCbChoose.setVisibility(View.VISIBLE);

            // Forward mode hides the checkbox because a tap forwards at once instead of selecting.
            if (fromType == 2) {
                mCbChoose.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return NO_POSITION while the list is changing; that
            // exception, like any other here, is turned into a data-exception toast.
            try {
                FriendListBean.DataBean listBean = friendList.get(getAdapterPosition());
                // Clicks key the selection on toUserId, while binding reads baseInfo.imId for the
                // checkbox state; an empty toUserId stops with a toast.
                if (TextUtils.isEmpty(listBean.toUserId)) {
                    ToastUtil.show("账号异常");
                    return;
                }
                // Already invited people are ignored; otherwise membership in selectPeople is
                // toggled and the checkbox is set directly, without a rebind, before the listener
                // refreshes the count.
                if (fromType == 1) {
                    if (CommonPersist.inviteImIds.contains(listBean.toUserId)) {
                        return;
                    }
                    if (CommonPersist.selectPeople.contains(listBean.toUserId)) {
                        CommonPersist.selectPeople.remove(listBean.toUserId);
                        mCbChoose.setChecked(false);
                    } else {
                        CommonPersist.selectPeople.add(listBean.toUserId);
                        mCbChoose.setChecked(true);
                    }
                    listener.refreshSelectNum();
                } else if (fromType == 2) {
                    listener.forward(listBean);
                } else if (fromType == 3) {
                    // Tapping the selected card clears it; any other tap selects this id as the
                    // card. The whole list is redrawn because every row's checked state comes from
                    // isSelectCard.
                    if (CommonPersist.isSelectCard(listBean.toUserId)) {
                        CommonPersist.clearSelectCard();
                    } else {
                        CommonPersist.selectCard(listBean.toUserId);
                    }

                    notifyDataSetChanged();
                    listener.refreshSelectNum();
                }
            } catch (Exception e) {
                ToastUtil.show(R.string.data_exception);
            }
        }
    }

    /**
     * Holder for organization rows; which click targets are active depends on fromType at
     * construction.
     */
    public class OrgHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView orgPicture;
        TextView orgDame;
        CheckBox checkbox;
        View divLine;
        TextView nextDept;
        LinearLayout item;

        public OrgHolder(View itemView) {
            super(itemView);
            orgPicture = itemView.findViewById(R.id.orgPicture);
            orgDame = itemView.findViewById(R.id.orgDame);
            checkbox = itemView.findViewById(R.id.checkbox);
            divLine = itemView.findViewById(R.id.divLine);
            nextDept = itemView.findViewById(R.id.nextDept);
            // Only invite mode makes the drill-in text clickable; other modes hide the checkbox
            // and leave nextDept without a listener.
            if (fromType == 1) {
                nextDept.setOnClickListener(this);
            } else {
                checkbox.setVisibility(View.GONE);
            }
           item= itemView.findViewById(R.id.item);
            item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                // The adapter position indexes orgBean directly, which relies on organization rows
                // occupying the first positions.
                OrganizationTypeBean typeBean = orgBean.get(getAdapterPosition());
                CommonDept dept = new CommonDept(typeBean.getDeptId(), typeBean.userNum, typeBean.name);
                switch (v.getId()) {
                    // Drilling into a department that is already selected is ignored; otherwise
                    // the listener opens it with the organization's key and value.
                    case R.id.nextDept:
                        if (CommonPersist.selectDepts.contains(dept)) {
                            return;
                        }
                        listener.intentDept(typeBean.key, typeBean.value);
                        break;
                    case R.id.item:
                        // In invite mode, a row tap toggles the department in selectDepts and
                        // swaps the checkbox and drill-in colour; other modes open
                        // OrganizationActivity with the forward target, the message and an empty
                        // code.
                        if (fromType == 1) {
                            if (CommonPersist.selectDepts.contains(dept)) {
                                CommonPersist.selectDepts.remove(dept);
                                checkbox.setChecked(false);
                                nextDept.setTextColor(context.getResources().getColor(R.color.themeColor));
                            } else {
                                CommonPersist.selectDepts.add(dept);
                                checkbox.setChecked(true);
                                nextDept.setTextColor(context.getResources().getColor(R.color.grey));
                            }
                            listener.refreshSelectNum();
                        } else {

                            Intent intent = new Intent(context, OrganizationActivity.class);
                            intent.putExtra("type", typeBean.key);
                            intent.putExtra("title", typeBean.value);
                            intent.putExtra("code", "");
                            intent.putExtra("toUserId", toUserId);
                            intent.putExtra("messageId", messageId);
                            intent.putExtra("FROM_TYPE", fromType);
                            context.startActivity(intent);
                        }
                        break;
                }
            } catch (Exception e) {
                ToastUtil.show(R.string.data_exception);
            }
        }
    }

    /**
     * Needs to be set before any click, because the click handlers call the listener without a
     * null check, and the caught exception only shows a toast.
     */
    public void setAdapterListener(AdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks through which the adapter asks its host to open a department, update the selected
     * count, or forward to a person.
     */
    public interface AdapterListener {
        void intentDept(String type, String value);

        void refreshSelectNum();

        void forward(FriendListBean.DataBean dataBean);
    }
}
