/*
 * Opens the detail screen for an official-account push. A message with no url gets a SeeMoreBean
 * built from its fields and shown in SeeMoreInfoActivity. A message with a url opens in
 * WebViewActivity.
 */
package com.edu.eduapp.third.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.edu.eduapp.function.chat.SeeMoreInfoActivity;
import com.edu.eduapp.function.other.WebViewActivity;
import com.edu.eduapp.http.bean.SeeMoreBean;

public class PushUtil {

    /**
     * 跳转至公众号消息详情页
     *
     * @param context
     * @param message
     */
    public static void subscribeIntent(Context context, PushExtra message) {
        // If mpType or timeSend cannot be parsed, the catch stops the navigation and only prints
        // the stack trace.
        try {
            if (TextUtils.isEmpty(message.getUrl())) { // 跳简单的消息详情，自己封装
                SeeMoreBean infoBean = new SeeMoreBean();
                infoBean.setInfoTitle(message.getTitle());
                infoBean.setSubscribeIM(message.getFromUser());
                infoBean.setSubscribeName(message.getMpNme());
                infoBean.setSubscribeType(Integer.parseInt(message.getMpType()));

                infoBean.setInfoTime(Long.parseLong(message.getTimeSend()));
                infoBean.setInfoUrl(message.getUrl());
                infoBean.setInfoContent(message.getSub());
                infoBean.setInfoPicture(message.getImg());

                Intent intent = new Intent(context, SeeMoreInfoActivity.class);
                // NEW_TASK is set because the context passed in may not be an Activity, as it is
                // when called from the push receiver.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("infoBean", infoBean);
                context.startActivity(intent);
            } else { // 跳带有url的，即详情内容为另外的h5
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("name", message.getTitle());
                intent.putExtra("url", message.getUrl());
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
