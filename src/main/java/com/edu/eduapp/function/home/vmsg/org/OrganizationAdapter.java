/*
 * Shows a mixed list of people, departments, class headers and an empty-state row, and picks each
 * row's layout from the bean's type code. fromType sets the mode: 0 opens a person's profile, 1
 * multi-selects people and departments, 2 forwards a person through the listener, and 3 keeps a
 * single selected card. Selection lives in the static collections of CommonPersist, outside this
 * adapter. Rows read that state when they are bound, write it when tapped, and then call
 * refreshSelectNum on the listener. setFromType must run before any holder is created, because the
 * holders set checkbox visibility and click targets in their constructors.
 */
package com.edu.eduapp.function.home.vmsg.org;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.adapter.EmptyHolder;
import com.edu.eduapp.function.chat.access.BasicInfoActivity;
import com.edu.eduapp.http.bean.OrganizationBean;
import com.edu.eduapp.koltin.extend.ViewExtendKt;
import com.edu.eduapp.utils.RoleUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.widget.CircleImageView;
import com.edu.eduapp.xmpp.common.CommonDept;
import com.edu.eduapp.xmpp.common.CommonPersist;
import com.edu.eduapp.xmpp.util.DisplayUtil;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import java.util.ArrayList;
import java.util.List;

public class OrganizationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing rows. initData and setEmpty replace them wholesale.
     */
    private final List<OrganizationBean> data = new ArrayList<>();
    /**
     * List kind. OrgHolder treats "classes" and "colleague" specially and passes any other value
     * straight on to the nested screen.
     */
    private final String type;
    private final Context context;
    private final LayoutInflater inflater;
    private AdapterListener listener;
    /**
     * Interaction mode from 0 to 3; 0 is the default, which opens profiles.
     */
    private int fromType = 0;
    /**
     * toUserId and messageId are only passed on to a nested OrganizationActivity, so forwarding
     * details carry through department drill-down.
     */
    private String toUserId;
    private String messageId;

    public OrganizationAdapter(Context context, String type) {
        this.type = type;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * 转发消息单独设置
     */
    public void setForward(String toUserId, String messageId) {
        this.toUserId = toUserId;
        this.messageId = messageId;
    }

    /**
     * Copies the given rows into the adapter's own list, then asks the listener to recount, so the
     * displayed selection count matches the new data.
     */
    public void initData(List<OrganizationBean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
        if (listener != null) {
            listener.refreshSelectNum();
        }
    }

    /**
     * Replaces all rows with one type-3000 row, which binds as an EmptyHolder showing msg.
     * getItemData does not count it, so getChooseAll reports false.
     */
    public void setEmpty(String msg) {
        data.clear();
        OrganizationBean organizationBean = new OrganizationBean();
        organizationBean.setType(3000);
        organizationBean.setTipsMsg(msg);
        data.add(organizationBean);
        notifyDataSetChanged();
    }

    /**
     * With no message, the empty layout keeps its own default tip text.
     */
    public void setEmpty() {
        data.clear();
        OrganizationBean organizationBean = new OrganizationBean();
        organizationBean.setType(3000);
        data.add(organizationBean);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the bean's type code. Any code other than 1000, 2000 or 4000, including
        // 3000, falls through to the empty layout.
        if (viewType == 1000) {
            View itemView = inflater.inflate(R.layout.public_item_friend_model, parent, false);
            return new PeopleHolder(itemView);
        } else if (viewType == 2000) {
            View itemView = inflater.inflate(R.layout.item_contact_other, parent, false);
            return new OrgHolder(itemView);
        } else if (viewType == 4000) {
            View itemView = inflater.inflate(R.layout.item_contact_class_header, parent, false);
            return new ClassHeader(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.empty_no_data_layout, parent, false);
            return new EmptyHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrganizationBean bean = data.get(position);
        if (holder instanceof OrgHolder) {
            // The first department row sits flush with the top; every later one gets a 10dp top
            // gap.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (position == 0) {
                params.setMargins(0, 0, 0, 0);
            } else {
                params.setMargins(0, DisplayUtil.dip2px(context, 10), 0, 0);
            }
            holder.itemView.setLayoutParams(params);
            // For example, depeName "Math" and userNum 12 give "Math（12人）".
            String deptName = bean.getDepeName() + "（" + bean.getUserNum() + "人）";
            ((OrgHolder) holder).orgName.setText(deptName);
            // In mode 1, a disabled department gets a disabled checkbox, and binding returns
            // before any selection state is read.
            if (fromType == 1) {
                if (bean.isEnable()) {
                    ((OrgHolder) holder).mCbChoose.setEnabled(true);
                } else {
                    ((OrgHolder) holder).mCbChoose.setEnabled(false);
                    return;
                }
                // The department key is code + "-" + idenity, e.g. code "A1" and idenity "2" give
                // "A1-2". The same key is built in each method that reads or changes selectDepts,
                // so contains and remove match by CommonDept equality.
                CommonDept commonDept = new CommonDept(bean.getCode() + "-" + bean.getIdenity(), bean.getUserNum(), bean.getDepeName());
                // A selected department greys its next-level text, which matches OrgHolder.onClick
                // ignoring that text while the department is selected.
                if (CommonPersist.selectDepts.contains(commonDept)) {
                    ((OrgHolder) holder).mCbChoose.setChecked(true);
                    ((OrgHolder) holder).nextOrg.setTextColor(context.getResources().getColor(R.color.grey));
                } else {
                    ((OrgHolder) holder).mCbChoose.setChecked(false);
                    ((OrgHolder) holder).nextOrg.setTextColor(context.getResources().getColor(R.color.themeColor));
                }
            }
        }
        if (holder instanceof ClassHeader) {
            ((ClassHeader) holder).className.setText(bean.getClassName());
            return;
        }
        if (holder instanceof PeopleHolder) {
            AvatarHelper.getInstance().displayAvatar(bean.getImId(), ((PeopleHolder) holder).iv_head);
            ((PeopleHolder) holder).tv_name.setText(bean.getName());
            RoleUtil.addRole(context, bean.getRoleList(), ((PeopleHolder) holder).relationship);
            // When the list starts with a class header, person rows show no department name.
            if (data.get(0).getType() == 4000) {
                ((PeopleHolder) holder).orgName.setText("");
            } else {
                ((PeopleHolder) holder).orgName.setText(bean.getDepeName());
            }
            // backgroundType 1 rounds the top corners, 2 the bottom, 3 all four; any other value
            // uses the theme background colour.
            if (bean.getBackgroundType() == 1) {
                ((PeopleHolder) holder).itemLayout.setBackgroundResource(R.drawable.rounded_corners_background_8_top_white);
            } else if (bean.getBackgroundType() == 2) {
                ((PeopleHolder) holder).itemLayout.setBackgroundResource(R.drawable.rounded_corners_background_8_bottom_white);
            } else if (bean.getBackgroundType() == 3) {
                ((PeopleHolder) holder).itemLayout.setBackgroundResource(R.drawable.rounded_corners_background_8);
            } else {
                ((PeopleHolder) holder).itemLayout.setBackgroundColor(ViewExtendKt.getThemeAttrColor(context, R.attr.background_default_layout_color));
            }
            // Mode 1 checks people by IM id in the shared selectPeople; mode 3 asks CommonPersist
            // whether this id is the selected card.
            if (fromType == 1) {
                if (bean.isEnable()) {
                    ((PeopleHolder) holder).mCbChoose.setEnabled(true);
                } else {
                    ((PeopleHolder) holder).mCbChoose.setEnabled(false);
                    return;
                }
                ((PeopleHolder) holder).mCbChoose.setChecked(CommonPersist.selectPeople.contains(bean.getImId()));
            } else if (fromType == 3) {
                if (bean.isEnable()) {
                    ((PeopleHolder) holder).mCbChoose.setEnabled(true);
                } else {
                    ((PeopleHolder) holder).mCbChoose.setEnabled(false);
                    return;
                }
                ((PeopleHolder) holder).mCbChoose.setChecked(CommonPersist.isSelectCard(bean.getImId()));
            }
        }
        // The empty row's tip is changed only when a non-empty message was set through
        // setEmpty(msg).
        if (holder instanceof EmptyHolder) {
            if (!TextUtils.isEmpty(bean.getTipsMsg())) {
                ((EmptyHolder) holder).Tips.setText(bean.getTipsMsg());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Counts every row except the empty placeholder, class headers included. For example, two
     * people and one department give 3; after setEmpty the single row gives 0.
     */
    public int getItemData() {
        int size = 0;
        for (OrganizationBean organizationBean : data) {
            if (organizationBean.getType() != 3000) {
                size += 1;
            }
        }
        return size;
    }

    /**
     * Returns true only if every enabled person and department is selected. Disabled rows and
     * headers are skipped, and an empty list gives false. A list whose only rows are disabled
     * gives true, because the loop skips them all.
     */
    public boolean getChooseAll() {
        if (getItemData() == 0) {
            return false;
        }
        for (OrganizationBean organizationBean : data) {
            if (!organizationBean.isEnable()) {
                continue;
            }
            if (organizationBean.getType() == 1000) {
                if (!CommonPersist.selectPeople.contains(organizationBean.getImId())) {
                    return false;
                }
            } else if (organizationBean.getType() == 2000) {
                CommonDept commonDept = new CommonDept(organizationBean.getCode() + "-" + organizationBean.getIdenity(), organizationBean.getUserNum(), organizationBean.getDepeName());
                if (!CommonPersist.selectDepts.contains(commonDept)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Adds each enabled person or department that is missing from the shared selection; the
     * contains checks stop an entry from being added twice. Unlike row taps, this does not call
     * refreshSelectNum.
     */
    public void setChooseAll() {
        for (OrganizationBean organizationBean : data) {
            if (!organizationBean.isEnable()) {
                continue;
            }
            if (organizationBean.getType() == 1000) {
                if (!CommonPersist.selectPeople.contains(organizationBean.getImId())) {
                    CommonPersist.selectPeople.add(organizationBean.getImId());
                }
            } else if (organizationBean.getType() == 2000) {
                CommonDept commonDept = new CommonDept(organizationBean.getCode() + "-" + organizationBean.getIdenity(), organizationBean.getUserNum(), organizationBean.getDepeName());
                if (!CommonPersist.selectDepts.contains(commonDept)) {
                    CommonPersist.selectDepts.add(commonDept);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Removes only this list's enabled entries, so selections made in other lists stay in
     * CommonPersist.
     */
    public void cancelChooseAll() {
        for (OrganizationBean organizationBean : data) {
            if (!organizationBean.isEnable()) {
                continue;
            }
            if (organizationBean.getType() == 1000) {
                CommonPersist.selectPeople.remove(organizationBean.getImId());
            } else if (organizationBean.getType() == 2000) {
                CommonDept commonDept = new CommonDept(organizationBean.getCode() + "-" + organizationBean.getIdenity(), organizationBean.getUserNum(), organizationBean.getDepeName());
                CommonPersist.selectDepts.remove(commonDept);
            }
            notifyDataSetChanged();
        }
    }

    public void setAdapterListener(AdapterListener listener) {
        this.listener = listener;
    }

    /**
     * intentDept fires when the next-level text of an unselected department is tapped.
     * refreshSelectNum fires after selection changes and after initData. forward fires on person
     * taps in mode 2.
     */
    public interface AdapterListener {
        void intentDept(String code, String deptName);

        void refreshSelectNum();

        void forward(OrganizationBean bean);
    }

    static class ClassHeader extends RecyclerView.ViewHolder {
        TextView className;

        public ClassHeader(View itemView) {
            super(itemView);

            className = itemView.findViewById(R.id.className);
        }
    }

    /**
     * Inner class, because it reads fromType, data, context and listener from the adapter.
     */
    class PeopleHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_head;
        TextView tv_name;
        LinearLayout relationship;
        TextView orgName;
        LinearLayout itemLayout;
        CheckBox mCbChoose;

        PeopleHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            relationship = itemView.findViewById(R.id.ll_relationship);
            orgName = itemView.findViewById(R.id.tv_information);
            itemLayout = itemView.findViewById(R.id.itemLayout);
            mCbChoose = itemView.findViewById(R.id.cb_select_left);

            // The checkbox only displays state and cannot be clicked or focused, so a tap lands on
            // the row and toggles through onClick.
            if (fromType == 1 || fromType == 3) {
                mCbChoose.setVisibility(View.VISIBLE);
                mCbChoose.setClickable(false);
                mCbChoose.setFocusable(false);
                mCbChoose.setFocusableInTouchMode(false);
            } else if (fromType == 2) {
                mCbChoose.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(this::onClick);
        }

        public void onClick(View v) {
            try {
                // getAdapterPosition can return -1 while the layout is changing; data.get then
                // throws, and the catch below shows a toast.
                OrganizationBean bean = data.get(getAdapterPosition());
                // A person with no IM id cannot be selected, forwarded or opened in any mode.
                if (TextUtils.isEmpty(bean.getImId())) {
                    ToastUtil.show(R.string.not_register_im);
                    return;
                }

                switch (fromType) {
                    case 1:
                        if (!bean.isEnable()) {
                            break;
                        }
                        //选中然后取消点击
                        if (CommonPersist.selectPeople.contains(bean.getImId())) {
                            CommonPersist.selectPeople.remove(bean.getImId());
                            mCbChoose.setChecked(false);
                        } else {
                            CommonPersist.selectPeople.add(bean.getImId());
                            mCbChoose.setChecked(true);
                        }
                        listener.refreshSelectNum();
                        break;
                    case 2:
                        listener.forward(bean);
                        break;
                    case 3:
                        // Tapping the selected card clears it; tapping any other row selects that
                        // row. A full rebind is needed so the row that was checked before is
                        // unticked too.
                        if (CommonPersist.isSelectCard(bean.getImId())) {//点击之后，选中其他取消选中
                            CommonPersist.clearSelectCard();
                        } else {
                            CommonPersist.selectCard(bean.getImId());
                        }
                        notifyDataSetChanged();
                        listener.refreshSelectNum();
                        break;
                    case 0:
                        // Mode 0 opens the person's profile by IM id.
                        Intent intent = new Intent(context, BasicInfoActivity.class);
                        intent.putExtra("otherImId", bean.getImId());
                        context.startActivity(intent);
                        break;
                }
            } catch (Exception e) {
                ToastUtil.show(R.string.data_exception);
            }
        }
    }

    class OrgHolder extends RecyclerView.ViewHolder {
        TextView orgName;
        CheckBox mCbChoose;
        TextView nextOrg;

        OrgHolder(View itemView) {
            super(itemView);
            orgName = itemView.findViewById(R.id.tv_other_name);
            mCbChoose = itemView.findViewById(R.id.cb_select_left);
            nextOrg = itemView.findViewById(R.id.tv_subordinate);

            // In mode 1 the checkbox only displays state. The next-level text gets its own click,
            // so tapping it drills down while tapping the rest of the row toggles selection.
            if (fromType == 1) {
                mCbChoose.setVisibility(View.VISIBLE);
                mCbChoose.setClickable(false);
                mCbChoose.setFocusable(false);
                mCbChoose.setFocusableInTouchMode(false);
                nextOrg.setVisibility(View.VISIBLE);
                nextOrg.setOnClickListener(this::onClick);
            }
            // Modes 2 and 3 cannot select departments, only drill down. Mode 0 leaves both views
            // as the layout defines them.
            if (fromType == 3 || fromType == 2) {
                mCbChoose.setVisibility(View.GONE);
                nextOrg.setVisibility(View.VISIBLE);
            }
            itemView.setOnClickListener(this::onClick);
        }

        public void onClick(View v) {
            try {
                OrganizationBean bean = data.get(getAdapterPosition());
                CommonDept commonDept = new CommonDept(bean.getCode() + "-" + bean.getIdenity(), bean.getUserNum(), bean.getDepeName());
                // A next-level tap drills down only while the department is unselected, which
                // matches its greyed text.
                if (v.getId() == R.id.tv_subordinate) {
                    if (!CommonPersist.selectDepts.contains(commonDept)) {
                        listener.intentDept(bean.getCode(), bean.getDepeName());
                    }
                } else {
                    if (fromType == 1) {
                        if (CommonPersist.selectDepts.contains(commonDept)) {
                            CommonPersist.selectDepts.remove(commonDept);
                            mCbChoose.setChecked(false);
                            nextOrg.setTextColor(context.getResources().getColor(R.color.themeColor));
                        } else {
                            CommonPersist.selectDepts.add(commonDept);
                            mCbChoose.setChecked(true);
                            nextOrg.setTextColor(context.getResources().getColor(R.color.grey));
                        }
                        listener.refreshSelectNum();
                    } else {
                        // Outside mode 1, a row tap opens a nested OrganizationActivity. "classes"
                        // maps to "allClassmate" and "colleague" to "dept" with a fixed title; any
                        // other type passes through unchanged. The code, the forwarding ids and
                        // FROM_TYPE go along, so the nested screen keeps the same mode.
                        Intent intent = new Intent(context, OrganizationActivity.class);
                        if ("classes".equals(type)) {
                            intent.putExtra("type", "allClassmate");
                            intent.putExtra("title", bean.getDepeName());
                        } else if ("colleague".equals(type)) {
                            intent.putExtra("type", "dept");
                            intent.putExtra("title", context.getString(R.string.departmental_colleagues));
                        } else {
                            intent.putExtra("type", type);
                            intent.putExtra("title", bean.getDepeName());
                        }
                        intent.putExtra("code", bean.getCode());
                        intent.putExtra("toUserId", toUserId);
                        intent.putExtra("messageId", messageId);
                        intent.putExtra("FROM_TYPE", fromType);
                        context.startActivity(intent);
                    }
                }
            } catch (Exception e) {
                // Failures here, including a null listener in mode 1, end in the same generic
                // toast.
                ToastUtil.show(R.string.data_exception);
            }
        }
    }
}
