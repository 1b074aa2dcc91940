/*
 * Shows whether the system lets the app post notifications. Only when it does, the screen fetches
 * the user's per-category push settings and lets the user toggle them. getPushInfo loads the
 * settings for the imAccount kept in preferences, and on status 1000 pushSetting inflates the
 * switch panel and sets each switch from the result. A click on any switch sends all five switch
 * states in one update, and a failed update flips the clicked switch back. The five SwitchView
 * fields stay null until pushSetting has run.
 */
package com.edu.eduapp.function.home.vmy;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.PushSetBean;
import com.edu.eduapp.http.bean.PushSetBody;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.http.bean.UpdatePushBody;
import com.edu.eduapp.utils.IsNotificationUtil;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;

public class PushSettingActivity extends BaseActivity implements View.OnClickListener  {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pushStatus)
    TextView pushStatus;
    @BindView(R.id.explainText)
    TextView explainText;

    /**
     * These are assigned only in pushSetting, and their click listeners are attached there too, so
     * they stay null and inert while notifications are off or the fetch fails.
     */
    private SwitchView alumniCircle;
    private SwitchView chat;
    private SwitchView privateChat;
    private SwitchView newFriends;
    private SwitchView system;

    @Override
    protected int setLayout() {
        return R.layout.activity_push_setting;
    }

    @Override
    protected void initView() {
        title.setText(R.string.edu_push_setting);
        // When notifications are blocked, no request is made. The explanation is built from three
        // strings with the app name in the middle.
        boolean notification = IsNotificationUtil.isNotificationEnabled(this);
        if (notification){
            pushStatus.setText(R.string.edu_push_open);
            explainText.setText(R.string.edu_push_close_setting);
            getPushInfo();
        }else {

            pushStatus.setText(R.string.edu_push_close);
            String s = getString(R.string.edu_push_open_setting1) +
                    getString(R.string.app_name) +
                    getString(R.string.edu_push_open_setting2);
            explainText.setText(s);
        }
    }

    private void getPushInfo() {
        showPromptDialog();
        // The request runs through RxJavaUtils' schedulers, and its subscription is tied to this
        // activity through RxJavaUtils.autoDispose.
        HttpHelper.getInstance()
                .getPushSet(LanguageUtil.getLanguage(this), new PushSetBody(UserSPUtil.getString(this, "imAccount")))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(this))
                .subscribe(new CallBack<Result<PushSetBean>>() {
                    @Override
                    public void onSuccess(Result<PushSetBean> PushSetBeanResult) {
                        dismissPromptDialog();

                        // Only status 1000 counts as success; any other status shows the server's
                        // message and leaves the panel uninflated.
                        if (PushSetBeanResult.getStatus() == 1000){
                            pushSetting(PushSetBeanResult.getResult());
                        }else {
                            showToast(PushSetBeanResult.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        dismissPromptDialog();
                        showToast(errMsg);
                    }
                });
    }

    private void pushSetting(PushSetBean result) {
        // After the first inflate the stub no longer exists in the tree and findViewById returns
        // null. The check lets pushSetting run again without inflating twice.
        ViewStub viewStub = findViewById(R.id.pushSetting);
        if (viewStub != null){
            viewStub.inflate();
        }
        chat = findViewById(R.id.chat);
        // Each flag turns its switch on only when it equals 1, so any other value leaves it off.
        // privateChat is driven by the schoolMessage flag.
        chat.toggleSwitch(result.getIsOpenMessage() == 1);
        chat.setOnClickListener(this);
        alumniCircle = findViewById(R.id.alumniCircle);
        alumniCircle.toggleSwitch(result.getIsOpenComment() == 1);
        alumniCircle.setOnClickListener(this);
        privateChat = findViewById(R.id.privateChat);
        privateChat.toggleSwitch(result.getSchoolMessage() == 1);
        privateChat.setOnClickListener(this);
        system = findViewById(R.id.system);
        system.toggleSwitch(result.getIsOpenSystem() == 1);
        system.setOnClickListener(this);
        newFriends = findViewById(R.id.newFriends);
        newFriends.toggleSwitch(result.getIsOpennewFriends() == 1);
        newFriends.setOnClickListener(this);
    }

    @OnClick(R.id.img_back)
    public void BindOnClick(View v) {
        switch(v.getId()){
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each switch id is matched to its field, so changePush gets the clicked switch and can
        // roll it back.
        switch (v.getId()){
            case R.id.alumniCircle:
                changePush(alumniCircle);
                break;
            case R.id.chat :
                changePush(chat);
                break;
            case R.id.newFriends :
                changePush(newFriends);
                break;
            case R.id.privateChat :
                changePush(privateChat);
                break;
            case R.id.system :
                changePush(system);
                break;
        }
    }

    /**
     * The body carries the states all five switches show at the moment of the click, not just the
     * changed one. With only chat and system on, isOpenMessage and isOpenSystem are "1" and the
     * other three are "0".
     */
    private void changePush(SwitchView changeSwitch) {
        showPromptDialog();
        UpdatePushBody pushBody = new UpdatePushBody();
        pushBody.setImAccount(UserSPUtil.getString(this, "imAccount"));
        pushBody.setIsOpenMessage(chat.isOpened()?"1":"0");
        pushBody.setIsOpenComment(alumniCircle.isOpened()?"1":"0");
        pushBody.setIsOpenSystem(system.isOpened()?"1":"0");
        pushBody.setIsOpennewFriends(newFriends.isOpened()?"1":"0");
        pushBody.setSchoolMessage(privateChat.isOpened()?"1":"0");
        HttpHelper.getInstance()
                .updatePushSet(LanguageUtil.getLanguage(this), pushBody)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(this))
                .subscribe(new CallBack<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        dismissPromptDialog();
                        // A status other than 1000 counts as failure: the message is shown and the
                        // clicked switch is set to the opposite of its current state.
                        if (result.getStatus() != 1000){
                            showToast(result.getMsg());
                            changeSwitch.toggleSwitch(!changeSwitch.isOpened());
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        dismissPromptDialog();
                        showToast(errMsg);
                        // A network failure rolls the clicked switch back the same way.
                        changeSwitch.toggleSwitch(!changeSwitch.isOpened());
                    }
                });
    }
}
