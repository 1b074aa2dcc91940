/*
 * A span for clickable user names: it draws the text in the theme colour without an underline, and
 * a tap opens UserCenterActivity for the userId set on it.
 */
package com.edu.eduapp.function.home.alumni;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.edu.eduapp.R;

public class UserClickText extends ClickableSpan {

    private Context context;
    /**
     * Stays null until setUserId is called; a tap passes whatever value is held at that moment.
     */
    public String userId;

    public UserClickText(Context context) {
        this.context = context;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(context.getResources().getColor(R.color.themeColor));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // The id goes under UserCenterActivity.USER_ID, the key that activity reads in initView.
        Intent intent = new Intent(context, UserCenterActivity.class);
        intent.putExtra(UserCenterActivity.USER_ID, userId);
        context.startActivity(intent);
    }
}
