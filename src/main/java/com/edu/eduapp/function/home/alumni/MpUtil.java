/*
 * Static helpers that render and open MpMessageBean quotes attached to alumni posts. The two
 * addView overloads read the post's action type to decide whether the quote belongs to the post
 * itself or to a forwarded original. They show the matching container, hide the other, and then
 * delegate to loadView, which inflates a card with a picture and a title. releaseLoadView fills an
 * existing card in the same way. lookSubDetail opens either an in-app detail screen or a web page
 * for one message, and getMpType maps a type code to a badge drawable.
 */
package com.edu.eduapp.function.home.alumni;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.edu.eduapp.R;
import com.edu.eduapp.function.chat.SeeMoreInfoActivity;
import com.edu.eduapp.function.other.WebViewActivity;
import com.edu.eduapp.http.bean.AlumniListBean;
import com.edu.eduapp.http.bean.DetailsBean;
import com.edu.eduapp.http.bean.MpMessageBean;
import com.edu.eduapp.http.bean.SeeMoreBean;
import com.edu.eduapp.koltin.extend.ViewExtendKt;
import com.edu.eduapp.utils.GlideUtil;

public class MpUtil {
    //查看公众号动态详情
    public static void lookSubDetail(Context context, String subscribeIM, String subscribeName, int subscribeType, MpMessageBean bean) {
        // With an empty or null redirect URL, the message fields are copied into a SeeMoreBean and
        // passed as the "infoBean" extra. The infoUrl set here is therefore always that empty or
        // null value.
        if(TextUtils.isEmpty(bean.getRedirectUrl())){
            SeeMoreBean seeMoreBean = new SeeMoreBean();
            seeMoreBean.setInfoTitle(bean.getTitle());
            seeMoreBean.setSubscribeName(subscribeName);
            seeMoreBean.setSubscribeIM(subscribeIM);
            seeMoreBean.setSubscribeType(subscribeType);
            seeMoreBean.setInfoTime(bean.getTimeSend());
            seeMoreBean.setInfoUrl(bean.getRedirectUrl());
            seeMoreBean.setInfoContent(bean.getContent());
            seeMoreBean.setInfoPicture(bean.getImgUrl());

            Intent intent = new Intent(context, SeeMoreInfoActivity.class);
            intent.putExtra("infoBean", seeMoreBean);
            context.startActivity(intent);
        }else{
            // A non-empty redirect URL opens WebViewActivity instead, with the message title as
            // "name" and the URL as "url".
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("name", bean.getTitle());
            intent.putExtra("url", bean.getRedirectUrl());
            context.startActivity(intent);
        }
    }



    //添加渲染公众号
    public static void addView(Context context, LinearLayout show, LinearLayout oriShow, AlumniListBean data) {
        // Both containers are emptied first, so calling this again replaces the card instead of
        // stacking a second one. The DetailsBean overload skips this step.
        show.removeAllViews();
        oriShow.removeAllViews();
        MpMessageBean mpMessageBean = null;
        LinearLayout showView = null;
        // Action type 5 takes the quote from the original dynamic and shows it in oriShow. If the
        // original is flagged deleted (any value other than 0), no quote is picked and both
        // containers end up hidden. Every other action type reads the quote from the post itself
        // into show.
        if (data.getActionType() == 5) {
            show.setVisibility(View.GONE);
            if (data.getOriDynamicIsDelete() == 0) {
                mpMessageBean = data.getOriDynamic().getMpQuoteMsginfo();
                oriShow.setVisibility(View.VISIBLE);
                showView = oriShow;
            } else {
                oriShow.setVisibility(View.GONE);
            }
        } else {
            mpMessageBean = data.getMpQuoteMsginfo();
            show.setVisibility(View.VISIBLE);
            oriShow.setVisibility(View.GONE);
            showView = show;
        }
        // A missing quote hides both containers, overriding any VISIBLE set above. showView is
        // non-null whenever the else branch runs, because each path that picks a quote also sets
        // showView.
        if (mpMessageBean == null) {
            show.setVisibility(View.GONE);
            oriShow.setVisibility(View.GONE);
        } else {
            loadView(context, showView, mpMessageBean, R.layout.alumni_forward_layout_3);
        }

    }

    /**
     * Makes the same selection as the AlumniListBean overload, for a DetailsBean. It does not
     * remove existing children, so two calls on the same containers leave two cards.
     */
    public static void addView(Context context, LinearLayout show, LinearLayout oriShow, DetailsBean data) {
        MpMessageBean mpMessageBean = null;
        LinearLayout showView = null;
        if (data.getActionType() == 5) {
            show.setVisibility(View.GONE);
            if (data.getOriDynamicIsDelete() == 0) {
                mpMessageBean = data.getOriDynamic().getMpQuoteMsginfo();
                oriShow.setVisibility(View.VISIBLE);
                showView = oriShow;
            } else {
                oriShow.setVisibility(View.GONE);
            }
        } else {
            mpMessageBean = data.getMpQuoteMsginfo();
            oriShow.setVisibility(View.GONE);
            show.setVisibility(View.VISIBLE);
            showView = show;
        }

        if (mpMessageBean == null) {
            oriShow.setVisibility(View.GONE);
            show.setVisibility(View.GONE);
        } else {
            loadView(context, showView, mpMessageBean, R.layout.alumni_forward_layout_3);
        }
    }

    /**
     * Inflates layoutId with show as parent only for layout params (attach is false), fills it,
     * then adds it as the last child of show. The picture view is set to GONE when the message has
     * no image URL.
     */
    public static void loadView(Context context, LinearLayout show, MpMessageBean mpMessageBean, @LayoutRes int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layoutId, show, false);
        LinearLayout linearLayout = view.findViewById(R.id.mp_content);
        ViewExtendKt.setClipToOut(linearLayout);
        ImageView imageView = view.findViewById(R.id.mp_picture);
        if (TextUtils.isEmpty(mpMessageBean.getImgUrl())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(imageView, context, mpMessageBean.getImgUrl());
        }
        TextView textView = view.findViewById(R.id.mp_title);
        textView.setText(mpMessageBean.getTitle());
        show.addView(view);
    }

    /**
     * Does the same filling as loadView on a view the caller already holds. Nothing is inflated or
     * added, so the view itself must contain mp_picture and mp_title.
     */
    public static void releaseLoadView(Context context, View view, MpMessageBean mpMessageBean) {
        ViewExtendKt.setClipToOut(view);
        ImageView imageView = view.findViewById(R.id.mp_picture);
        if (TextUtils.isEmpty(mpMessageBean.getImgUrl())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(imageView, context, mpMessageBean.getImgUrl());
        }
        TextView textView = view.findViewById(R.id.mp_title);
        textView.setText(mpMessageBean.getTitle());
    }

    /**
     * Returns 0 for any code other than 3, 4 or 5. Passing 0 to setImageResource clears the image,
     * as MpListAdapter does.
     */
    public static int getMpType(int type) {
        switch (type) {
            case 3:
                return R.drawable.edu_subscribe1;
            case 4:
                return R.drawable.edu_subscribe2;
            case 5:
                return R.drawable.edu_subscribe;
            default:
                return 0;
        }
    }
}
