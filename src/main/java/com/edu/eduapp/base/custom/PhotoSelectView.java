/*
 * Overlay with a numbered selection badge. It inflates custom_photo_select into itself and
 * switches between an unselected look (transparent background, blank badge) and a selected look
 * (tinted background, badge showing a count). setSelectBtn and setAnimaSelectBtn apply the same
 * selected look, and the latter also plays an animation on the badge. Every constructor ends in
 * clearStatus, so the view starts unselected.
 */
package com.edu.eduapp.base.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu.eduapp.R;

public class PhotoSelectView extends FrameLayout {

    private View selectBackground;
    private TextView selectBtn;

    /**
     * Kept so setAnimaSelectBtn can load its animation later.
     */
    private Context context;

    public PhotoSelectView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public PhotoSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PhotoSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        // With attachToRoot true the layout's views are added under this FrameLayout and the
        // returned view is this view itself, so the lookups below search its children.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.custom_photo_select, this, true);

        selectBackground = view.findViewById(R.id.selectBackground);
        selectBtn = view.findViewById(R.id.selectBtn);

        // The layout must contain selectBackground and selectBtn, or this call throws
        // NullPointerException on a missing view.
        clearStatus();

    }


    public void clearStatus() {
        selectBackground.setBackgroundResource(R.color.transparent);
        selectBtn.setBackgroundResource(R.drawable.custom_photo_select_un_view);
        selectBtn.setText("");
    }


    public void setSelectBtn(int selectCont) {
        selectBackground.setBackgroundResource(R.color.photo_select);
        selectBtn.setBackgroundResource(R.drawable.custom_photo_select_view);
        // The count is shown as given, for example 3 becomes "3"; no range is checked.
        selectBtn.setText(String.valueOf(selectCont));
    }


    public void setAnimaSelectBtn(int selectCont) {
        selectBackground.setBackgroundResource(R.color.photo_select);
        selectBtn.setBackgroundResource(R.drawable.custom_photo_select_view);
        selectBtn.setText(String.valueOf(selectCont));
        // The animation is loaded again on each call, so repeated calls restart it on the badge.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.custom_photo_select_status);
        selectBtn.startAnimation(animation);
    }

}
