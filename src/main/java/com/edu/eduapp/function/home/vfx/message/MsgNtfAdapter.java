/*
 * Renders message notices as RecyclerView rows, with a single placeholder row when there are none.
 * The dataType of each MsgListNewBean is its view type. 1000 inflates the empty layout held by
 * EmptyHolderModel, and any other value inflates the notice layout held by ItemHolder.
 * onBindViewHolder builds a notice's text from its msgType, marks deleted content, and shows the
 * target post's text, its picture, a deleted-post note or nothing. ItemHolder opens the sender's
 * profile on an avatar tap or the post's detail on a row tap, except for types 5 to 10. Callers
 * feed rows through initData for a first page, addData for later pages and setEmpty for the
 * placeholder.
 */
package com.edu.eduapp.function.home.vfx.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.adapter.EmptyHolderModel;
import com.edu.eduapp.function.home.alumni.MpUtil;
import com.edu.eduapp.function.home.alumni.UserCenterActivity;
import com.edu.eduapp.function.home.vfx.detail.DetailActivity;
import com.edu.eduapp.http.bean.MsgListNewBean;
import com.edu.eduapp.utils.DensityUtil;
import com.edu.eduapp.utils.ExpressionUtil;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.utils.TimeUtil;
import com.edu.eduapp.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MsgNtfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order. initData swaps in the caller's own list object, so addData then
     * appends to that list.
     */
    private List<MsgListNewBean> data=new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any bind or click uses it.
     */
    private Context context;

    public void initData(List<MsgListNewBean> mList){
        data.clear();
        data=mList;
        notifyDataSetChanged();
    }
    public void addData(List<MsgListNewBean> mList){
        // The inserted range starts at the old end. For example, 10 rows plus 10 new ones notifies
        // positions 10 to 19.
        int oldSize=data.size();
        data.addAll(mList);
        notifyItemRangeInserted(oldSize,mList.size());
    }

    public void setEmpty(){
        data.clear();
        MsgListNewBean bean=new MsgListNewBean();
        // dataType 1000 makes getItemViewType pick the empty layout for this lone row.
        bean.setDataType(1000);
        data.add(bean);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();
        if (viewType==1000){
            View view = LayoutInflater.from(context).inflate(R.layout.empty_no_data_layout_model, parent, false);
            return new EmptyHolderModel(view);
        }
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_msg_ntf_layout, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's dataType doubles as the view type, and onCreateViewHolder treats only 1000
        // specially.
        return data.get(position).getDataType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            MsgListNewBean bean=data.get(position);
            itemHolder.name.setText(bean.getMsgTitle());
            itemHolder.time.setText(TimeUtil.getTimeFormatText(bean.getCreateDateTemp()));
            StringBuilder sb=new StringBuilder();
            // Reset first because holders are reused. A row that showed the deleted label must not
            // keep it when it is rebound to a live notice.
            itemHolder.delete.setVisibility(View.GONE);
            String dyContent="";
            if (bean.getIsDeleted()==1){
                itemHolder.delete.setVisibility(View.VISIBLE);
                // Clearing the bean's content also blanks it in the forward and system branches
                // below, which read getContent directly. The cleared value stays on the bean for
                // later binds.
                bean.setContent("");
            }else {
                dyContent=bean.getContent();
            }
            // Set for every notice. The system branches below clear it again with resource 0.
            itemHolder.mpType.setImageResource(MpUtil.getMpType(bean.getMpType()));
            switch (bean.getMsgType()){
                case 1://评论
                    GlideUtil.circleHead(itemHolder.headPortrait,context,bean.getPhoto());
                    sb.append(context.getString(R.string.edu_alumni_comment));
                    sb.append("：");
                    sb.append(dyContent);
                    break;
                case 2://回复
                    GlideUtil.circleHead(itemHolder.headPortrait,context,bean.getPhoto());
                    String replyContent="";
                    if (bean.getIsDeleted()==1){
                        itemHolder.delete.setVisibility(View.VISIBLE);
                    }else {
                        replyContent=bean.getContent();
                    }
                    sb.append(context.getString(R.string.edu_alumni_reply));
                    sb.append("：");
                    sb.append(replyContent);
                    break;
                case 3://点赞
                    GlideUtil.circleHead(itemHolder.headPortrait,context,bean.getPhoto());
                    sb.append(context.getString(R.string.edu_alumni_praise_dy));
                    break;
                case 4://转发
                    GlideUtil.circleHead(itemHolder.headPortrait,context,bean.getPhoto());
                    sb.append(context.getString(R.string.edu_alumni_forward_T));
                    sb.append("：");
                    sb.append(bean.getContent());
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                case 9://系统消息
                    itemHolder.mpType.setImageResource(0);//无mp标签
                    itemHolder.headPortrait.setImageResource(R.drawable.edu_alumni_system_head);
                    sb.append(context.getString(R.string.edu_alumni_system_reason));
                    sb.append("：");
                    sb.append(bean.getContent());
                    break;
                case 10://敏感词发言封号
                    itemHolder.mpType.setImageResource(0);//无mp标签
                    itemHolder.headPortrait.setImageResource(R.drawable.edu_alumni_system_head);
                    sb.append(context.getString(R.string.edu_alumni_forbidden_words_time));
                    sb.append("：");
                    sb.append(bean.getContent());
                    break;
            }
            // The assembled text, for example the comment label, a full-width colon and the body,
            // goes through ExpressionUtil before display. A like notice has only its label, and an
            // unmatched msgType leaves the text empty.
            itemHolder.content.setText(ExpressionUtil.getContent(sb.toString()));
            // Shown by default, so a reused holder that hid it for a type 10 notice shows it
            // again.
            itemHolder.dynamic.setVisibility(View.VISIBLE);
            if (bean.getMsgType()==10){
                itemHolder.dynamic.setVisibility(View.GONE);
            }else if (bean.getAcctionIsDeleted()==1){//动态删除
                itemHolder.picture.setVisibility(View.GONE);
                itemHolder.dyContent.setText(R.string.edu_alumni_dy_isdelete);
            }else {
                if (TextUtils.isEmpty(bean.getAcctionImg())){
                    itemHolder.dyContent.setText(bean.getAcctionContent());
                    itemHolder.picture.setVisibility(View.GONE);
                }else {
                    itemHolder.dyContent.setText("");
                    itemHolder.picture.setVisibility(View.VISIBLE);
                    // Only the part after the first '-' is loaded. For "a-b-c", split gives [a, b,
                    // c] and index 1 picks "b".
                    String[] strSpl = bean.getAcctionImg().split("-");
                    GlideUtil.loadingRound(itemHolder.picture,context,strSpl[1], DensityUtil.dip2pxRatio(context,6.0F));
                }
            }
        }
        // A separate check rather than an else. A holder is only ever one of the two kinds, so
        // only one block runs.
        if (holder instanceof EmptyHolderModel) {
            EmptyHolderModel emptyHolder = (EmptyHolderModel) holder;
            emptyHolder.setImage(R.drawable.edu_empty4);
            emptyHolder.setTip(R.string.edu_no_message_data);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView headPortrait;
        TextView name;
        TextView time;
        TextView content;
        ImageView picture;
        TextView dyContent;
        ImageView mpType;
        FrameLayout dynamic;
        TextView delete;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
            headPortrait=itemView.findViewById(R.id.headPortrait);
            headPortrait.setOnClickListener(this);
            name =itemView.findViewById(R.id.name);
            time =itemView.findViewById(R.id.time);
            content=itemView.findViewById(R.id.content);
            picture=itemView.findViewById(R.id.picture);
            dyContent =itemView.findViewById(R.id.dyContent);
            mpType=itemView.findViewById(R.id.mpType);
            dynamic=itemView.findViewById(R.id.dynamic);
            delete =itemView.findViewById(R.id.delete);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Any exception from reading the row, such as getAdapterPosition returning -1 while
            // the row is being removed, ends in a toast instead of a crash.
            try {
                int msgType = data.get(getAdapterPosition()).getMsgType();
                // Taps on types 5 to 10, the ones drawn with the system avatar, do nothing.
                if (msgType==5||msgType==6||msgType==7||msgType==8||msgType==9||msgType==10){
                    return;
                }
                Intent intent=new Intent();
                // The same listener serves the avatar and the whole row, and the view id tells
                // which one was tapped.
                if (v.getId()==R.id.headPortrait){
                    intent.setClass(context, UserCenterActivity.class);
                    intent.putExtra("userId",String.valueOf(data.get(getAdapterPosition()).getUserId()));
                    context.startActivity(intent);
                }else {//详情
                    // The detail screen opens only while the post is not deleted. For a deleted
                    // post, the row tap does nothing.
                    if (data.get(getAdapterPosition()).getAcctionIsDeleted()==0){
                        intent.setClass(context, DetailActivity.class);
                        intent.putExtra("dynamicId",String.valueOf(data.get(getAdapterPosition()).getAcctionID()));
                        context.startActivity(intent);
                    }
                }
            }catch (Exception e){
                ToastUtil.show(R.string.data_exception);
            }
        }
    }
}
