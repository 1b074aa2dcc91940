/*
 * Shows comments with one TextView per row. Each row starts with the commenter's name, and for a
 * reply also the replied-to name, as clickable spans, followed by the comment body. Items with
 * dataType 1 become a footer row that reads "view all N replies". mainInitData and mainAddDate
 * keep that footer at the end once the total goes past COMMENT_MAX. initData, addDate and delete
 * change the list with no limit and no footer. The holders and spans use the context captured in
 * onCreateViewHolder, and all taps go through the onClick callback set by setOnClick.
 */
package com.edu.eduapp.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.http.bean.CommentList;
import com.edu.eduapp.utils.ExpressionUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.qmuiteam.qmui.span.QMUITouchableSpan;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A footer is added once the total reply count is greater than this value, and mainAddDate
     * stops adding rows once this many comment rows are shown.
     */
    public static final int  COMMENT_MAX= 9;
    private final List<CommentList> list = new ArrayList<>();
    private onClick click;
    private Context context;

    public void clear() {
        if(list.size()>0){
            this.list.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * The datas list is not trimmed here. Example: five comments with total 12 give five rows plus
     * a footer showing 12; with total 9 there is no footer.
     */
    public void mainInitData(List<CommentList> datas,int total) {
        list.clear();
        if(datas!=null&&datas.size()>0){
            this.list.addAll(datas);
        }
        if(total>COMMENT_MAX){
            CommentList moreHolderData = new CommentList();
            moreHolderData.setDataType(1);
            moreHolderData.setTotal(total);
            list.add(moreHolderData);
        }
        notifyDataSetChanged();
    }

    /**
     * Example: nine comments and a footer, total 13: the footer is updated to 13 and nothing is
     * inserted. Eight comments and no footer, total 10: the comment becomes row nine and then a
     * footer showing 10 is appended. Three comments, total 4: the comment is appended and no
     * footer is added.
     */
    public void mainAddDate(CommentList date,int total){

        //1.超过COMMENT_MAX条记录,不加载记录item
        //2.更新总回复数total
        //3.新增记录保存在尾部，没有是加在初始化
        int commentSize=0;
        boolean hasUpdateHolder =false;
        if(list.size()>0){
            // Walks the list from the end, counting non-footer rows and setting the new total on
            // every footer row it finds.
            for (int i = list.size()-1; i>=0;i--) {
                if(list.get(i).getDataType()==1){
                    hasUpdateHolder =true;
                    list.get(i).setTotal(total);
                    notifyItemChanged(i);
                }else{
                    commentSize+=1;
                }
            }
        }
        if(commentSize<COMMENT_MAX){
            if(hasUpdateHolder && !list.isEmpty()){
                // This assumes the footer is the last element, so the comment goes just before it.
                // After the add, the new comment's index is size-2.
                this.list.add(list.size()-1, date);
                notifyItemInserted(list.size()-2);
            }else{
                this.list.add(date);
                notifyItemInserted(list.size()-1);
            }
        }
        if(total>COMMENT_MAX && !hasUpdateHolder){
            CommentList moreHolderData = new CommentList();
            moreHolderData.setDataType(1);
            moreHolderData.setTotal(total);
            list.add(moreHolderData);
            notifyItemInserted(list.size()-1);
        }
    }

    /**
     * Replaces the contents directly, with no COMMENT_MAX limit and no footer.
     */
    public void initData(List<CommentList> list) {
        this.list.clear();
        if(list!=null&&list.size()>0){
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addDate(CommentList date){
        this.list.add(date);
        notifyItemInserted(list.size()-1);
    }

    /**
     * The position must be within the list, or List.remove throws IndexOutOfBoundsException.
     */
    public void delete(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's dataType becomes the view type, so 1 creates a MoreHolder and any other value
        // creates a Holder.
        return list.get(position).getDataType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();
        // Both row kinds inflate the same layout; MoreHolder restyles its content view to act as
        // the footer.
        View view = LayoutInflater.from(context).inflate(R.layout.alumni_comment_list_layout, parent, false);
        if(viewType==1){
            return new MoreHolder(view);
        }
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof  Holder)  {
            Holder holders=(Holder)holder;
            try {
                CommentList data=list.get(position);
                //用户名X+“回复X：”+评论Y
                if(data.getIsReplay()==1){
                    // Example: the names "Ann" and "Bob" give a prefix of length 12.
                    // userNameLength is 7, so the reply span covers 7 to 10, which is "Bob", and
                    // the trailing ": " is left out.
                    String string=data.getCommentName()+" 回复 "+data.getReplayNickname()+": ";
                    String uSring=data.getCommentName()+" 回复 ";
                    int userNameLength=uSring.length();
                    SpannableString  spannableString = new SpannableString(string);
                    // Each holder reuses its two span objects on every bind, and setUserId updates
                    // the id the span reports when tapped.
                    holders.clickText.setUserId(String.valueOf(data.getCommentUserId()));
                    spannableString.setSpan(holders.clickText, 0, data.getCommentName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holders.replyText.setUserId(String.valueOf(data.getReplayUserId()));
                    spannableString.setSpan(holders.replyText, userNameLength, string.length()-2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holders.content.setText(spannableString);
                }else{
                    String string=data.getCommentName()+"：";
                    SpannableString  spannableString = new SpannableString(string);
                    holders.clickText.setUserId(String.valueOf(data.getCommentUserId()));
                    spannableString.setSpan(holders.clickText, 0, data.getCommentName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holders.content.setText(spannableString);
                }

                //2.设置评论内容
                if(TextUtils.isEmpty(data.getContent())){
                    // An empty comment still gets a space appended after the name prefix.
                    holders.content.append(" ");
                }else{
                    holders.content.append(ExpressionUtil.getContent(data.getContent()));
                }
                // LinkMovementMethod is needed for taps on the ClickableSpans to reach their
                // onClick methods.
                holders.content.setMovementMethod(LinkMovementMethod.getInstance());
                holders.content.setHighlightColor(context.getResources().getColor(R.color.Grey_400));


            } catch (Exception e) {
                // Any exception while building the text is logged, and the row keeps whatever it
                // was showing before.
                Log.d("cc", "评论列表 onBindViewHolder: " + e.getMessage());
            }
        }

        if(holder instanceof  MoreHolder){
            MoreHolder holder1=(MoreHolder)holder;
            // The footer text is built from the total stored on the footer item, which mainAddDate
            // keeps up to date.
            holder1.content.setText("查看全部"+list.get(position).getTotal()+"条回复");
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setOnClick(onClick click) {
        this.click = click;
    }


    public interface onClick {
        void CommentOnClick(int position, View view);

        void onLongClick(int position, View view);

        void TextOnClick(String userId);

        /**
         * A default no-op is provided, so implementers that never show a footer need not override
         * it.
         */
        default void lookAllComment(){

        }

    }


    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView content;
        UserClickText clickText ;
        replyClickText replyText;

        Holder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            content.setOnClickListener(this);
            content.setOnLongClickListener(this);
            // The spans are built with the adapter's context, which onCreateViewHolder sets before
            // it creates this holder.
            clickText = new UserClickText(context);
            clickText.setOnClick(userId -> {
                click.TextOnClick(userId);
            });
            replyText = new replyClickText(context);
            replyText.setOnClick(userId -> {
                click.TextOnClick(userId);
            });
        }

        @Override
        public void onClick(View v) {
            try {
                // Passes the current adapter position rather than the position at bind time. Any
                // exception from the callback, including an unset click field, shows a toast
                // instead of crashing.
                click.CommentOnClick(getAdapterPosition(), v);
            } catch (Exception e) {
                ToastUtil.show(R.string.data_exception);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            try {
                click.onLongClick(getAdapterPosition(), v);
            } catch (Exception e) {
                ToastUtil.show(R.string.data_exception);
            }
            // Returning true consumes the long press, so the normal click does not fire after it.
            return true;
        }

    }

    public class MoreHolder extends RecyclerView.ViewHolder{
        TextView content;

        public MoreHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            content.setOnClickListener(this::onClick);
            //设置字体颜色
            content.setTextColor(content.getContext().getResources().getColor(R.color.edu_default_button_color));
            content.setBackgroundResource(R.drawable.comment_look_more_background);
        }

        public void onClick(View v) {
            click.lookAllComment();
        }
    }

    //昵称点击区域，点击时回调用户id
    static class UserClickText extends ClickableSpan {
        private String userId;
        private OnClick onClick;
        private Context context;
        UserClickText(Context context) {
            this.context = context;
        }
        public void setUserId( String userId ) {
            this.userId = userId;
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.edu_default_button_color));//字体颜色
            ds.setUnderlineText(false);//超链接下划线
        }

        @Override
        public void onClick(View view) {
            // The view is invalidated to redraw it after the tap, then the stored user id is
            // passed to the callback.
            view.invalidate();
            onClick.onClick(userId);
        }

        public interface OnClick {
            void onClick(String userId);
        }

        public void setOnClick(OnClick onClick) {
            this.onClick = onClick;
        }
    }

    /**
     * Behaves the same as UserClickText. Using a separate instance lets one string hold two spans
     * that report different user ids.
     */
    static class replyClickText extends ClickableSpan {
        private String userId;
        private OnClick onClick;
        private Context context;
        replyClickText(Context context) {
            this.context = context;
        }
        public void setUserId( String userId ) {
            this.userId = userId;
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.edu_default_button_color));//字体颜色
            ds.setUnderlineText(false);//超链接下划线
        }

        @Override
        public void onClick(View view) {
            view.invalidate();
            onClick.onClick(userId);
        }

        public interface OnClick {
            void onClick(String userId);
        }

        public void setOnClick(OnClick onClick) {
            this.onClick = onClick;
        }

    }


    /**
     * Wraps str in a QMUITouchableSpan covering [start, end). The span's colours come from theme
     * attributes, and a click shows a toast.
     */
    private SpannableString generateSp(TextView textView, String str, int start, int end) {
        SpannableString resultSp = new SpannableString(str);
        QMUITouchableSpan touchableSpan = new QMUITouchableSpan(textView,
                R.attr.alumni_skin_span_normal_text_color,
                R.attr.alumni_skin_span_pressed_text_color,
                R.attr.alumni_skin_span_normal_bg_color,
                R.attr.alumni_skin_span_pressed_bg_color) {


            @Override
            public void onSpanClick(View widget) {
                ToastUtil.show("点击了哈哈");
            }

        };
        resultSp.setSpan(touchableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return resultSp;
    }



}
