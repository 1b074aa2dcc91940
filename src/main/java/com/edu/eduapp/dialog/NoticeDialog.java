/*
 * Shows a list of NoticeBean items one page at a time inside a dialog, with left and right arrows
 * to step between them and a close button. pageLocation is the single shared index: initView draws
 * page 0, onClick moves it by one within bounds, setPicture restyles the arrows for the new index,
 * and setListView builds the page view. NoticeDialog_ViewBinding fills the view fields, and
 * setLayout hands BaseDialog the layout id.
 */
package com.edu.eduapp.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseDialog;
import com.edu.eduapp.http.bean.NoticeBean;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.utils.TimeUtil;

import java.util.List;

public class NoticeDialog extends BaseDialog {

    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    /**
     * Must hold at least one item: initView reads index 0 with no size check, so an empty list
     * throws.
     */
    private List<NoticeBean> beans;
    /**
     * Index of the shown notice, kept between 0 and beans.size() - 1 by the bound checks in
     * onClick.
     */
    private int pageLocation = 0;

    public NoticeDialog(List<NoticeBean> beans) {
        this.beans = beans;
    }


    @Override
    protected void initView(View view) {
        // The dialog opens on the first page, so the left arrow starts disabled with its inactive
        // image; the right arrow gets the active image only when a second notice exists.
        left.setImageResource(R.drawable.edu_service_next3);
        left.setEnabled(false);
        if (beans.size() > 1) {
            right.setImageResource(R.drawable.edu_service_next2);
        } else {
            left.setEnabled(false);
            // With one notice the right arrow only changes image and stays clickable, but the
            // bound check in onClick makes that click do nothing.
            right.setImageResource(R.drawable.edu_service_next4);
        }
        fragment.addView(setListView(pageLocation));
    }

    /**
     * Builds the page for beans[location]: the bracketed name in blue followed by the plain title,
     * the time formatted by TimeUtil, the summary, and an image loaded through GlideUtil or hidden
     * when the image string is null or empty. Clearing fragment before returning means the
     * caller's addView leaves exactly one page in it.
     */
    private View setListView(int location) {
        NoticeBean bean = beans.get(location);
        // Inflated with no parent, so the view is not attached until the caller adds it.
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_viewpager_view, null);
        TextView title = inflate.findViewById(R.id.title);
        title.setText(Html.fromHtml("<font color=#008BFF>【" + bean.getMpNme() + "】</font>"));
        title.append(bean.getTitle());
        ((TextView) inflate.findViewById(R.id.time)).setText(TimeUtil.getTimeFormatText(bean.getTimeSend()));
        ((TextView) inflate.findViewById(R.id.content)).setText(bean.getSub());

        ImageView imgP = inflate.findViewById(R.id.picture);
        if (TextUtils.isEmpty(bean.getImg())) {
            imgP.setVisibility(View.GONE);
        } else {
            GlideUtil.loadingRound(imgP, getContext(), bean.getImg(), 12);
        }
        fragment.removeAllViews();
        return inflate;
    }

    @OnClick({R.id.left, R.id.right, R.id.close})
    public void onClick(View view) {
        // Example with three notices: from index 0, right moves to 1 and both arrows become
        // active; right again moves to 2, where setPicture disables right; another right click at
        // 2 fails the bound check and nothing changes.
        int number;
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.left:
                if (pageLocation > 0) {
                    number = pageLocation - 1;
                    pageLocation = number;
                    // setPicture runs before the page is rebuilt so the arrows already match the
                    // new index.
                    setPicture();
                    fragment.addView(setListView(pageLocation));
                }
                break;
            case R.id.right:
                if (pageLocation < beans.size() - 1) {
                    number = pageLocation + 1;
                    pageLocation = number;
                    setPicture();
                    fragment.addView(setListView(pageLocation));
                }
                break;
            default:
                break;
        }

    }

    /**
     * Restyles both arrows from pageLocation: left is active only above 0, right only below the
     * last index, so with one notice both end up disabled.
     */
    private void setPicture() {
        if (pageLocation > 0) {
            left.setEnabled(true);
            left.setImageResource(R.drawable.edu_service_next1);

        } else if (pageLocation == 0) {
            left.setEnabled(false);
            left.setImageResource(R.drawable.edu_service_next3);
        }
        if (beans.size() - 1 > pageLocation) {
            right.setEnabled(true);
            right.setImageResource(R.drawable.edu_service_next2);
        } else if (beans.size() - 1 == pageLocation) {
            right.setEnabled(false);
            right.setImageResource(R.drawable.edu_service_next4);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume: full width, content height, and a transparent window
        // background so only the layout's own drawing shows.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected int setLayout() {
        return R.layout.dialog_notice_viewpager_layout;
    }
}
