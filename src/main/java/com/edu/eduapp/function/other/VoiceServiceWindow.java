/*
 * Shows a small centered popup while voice is being recorded, with a level bar and an elapsed-time
 * label, over the window of the Activity passed in. show casts the context to Activity, so any
 * other kind of context fails there. show and dismiss check isShowing first, so repeated calls are
 * harmless.
 */
package com.edu.eduapp.function.other;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.edu.eduapp.R;
import com.edu.eduapp.base.custom.VoiceLinView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VoiceServiceWindow {
    private Context mContext;
    private PopupWindow mPopup;
    private VoiceLinView voiceLinView;
    private TextView time;
    private ImageView levelImg;
    private SimpleDateFormat HH_MM = new SimpleDateFormat("mm:ss");


    public VoiceServiceWindow(Context context) {
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.chat_voice_window_record, null);
        time = view.findViewById(R.id.time);
        voiceLinView = view.findViewById(R.id.voiceLinView);
        levelImg = (ImageView) view.findViewById(R.id.microphone_level_image_view);
        mPopup = new PopupWindow(view);
        // Not focusable, so the activity keeps key input while the popup is up.
        mPopup.setFocusable(false);
        mPopup.setOutsideTouchable(false);    //设置PopupWindow之外不可触摸

        mPopup.setAnimationStyle(android.R.style.Animation_Dialog);
        mPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);


    }

    public void setVoicePercent(double value) {
        // Divides the level by 4.5, truncates, and clamps the result to 1..15: 30 gives 6, 2 gives
        // 1, and 90 gives 15.
        int i = (int) (value / 4.5);
        if (i <= 0) {
            voiceLinView.setData(1);
        } else if (i >= 15) {
            voiceLinView.setData(15);
        } else {
            voiceLinView.setData(i);
        }
    }

    public void setTime(long times) {
        // Formats the value as a date in mm:ss, so only minutes and seconds show and the label
        // starts over after each hour.
        time.setText(HH_MM.format(new Date(times)));
    }

    public void show() {
        if (!mPopup.isShowing()) {
            mPopup.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    public boolean isShow() {
        return mPopup.isShowing();
    }

    public void dismiss() {
        if (mPopup.isShowing()) {
            mPopup.dismiss();
        }
    }
}
