/*
 * Lets the user add a new emergency contact or edit an existing one, depending on the "type"
 * intent extra read in initView. In edit mode the form is prefilled from a serialized
 * EmergencyBean. Tapping the relationship row fetches options from the server and shows them in a
 * wheel picker, and the chosen option is stored in selectBean. Commit validates the form and sends
 * a ChangeEGBody through changeEmergency; on status 1000 it posts a ContactEvent and finishes.
 */
package com.edu.eduapp.function.home.vmy.emergency;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.event.ContactEvent;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.ChangeEGBody;
import com.edu.eduapp.http.bean.EmergencyBean;
import com.edu.eduapp.http.bean.RelationshipBean;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.utils.InputUtil;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.TelUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.widget.wheel.OptionsPickerBuilder;
import com.edu.eduapp.widget.wheel.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddSetCActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.userTel)
    EditText userTel;

    @BindView(R.id.RSName)
    TextView RSName;

    private OptionsPickerView pvOptions;

    /**
     * Index pre-selected in the relationship wheel. It starts at 2 and is overwritten with each
     * picked index, so reopening the picker starts on the previous choice.
     */
    private int selectPositon = 2;

    /**
     * Relationship sent on commit. It is null until the user picks one or edit mode prefills it,
     * and setContact refuses to submit while it is null.
     */
    private RelationshipBean selectBean;

    /**
     * Set only in edit mode; its id is sent as the emergencyId.
     */
    private EmergencyBean bean;

    @Override
    protected int setLayout() {
        return R.layout.activity_add_set_c;
    }

    /**
     * Values of the "type" extra, also sent to the server as the string "0" or "1".
     */
    public static final int SETTING = 0;
    public static final int ADD = 1;

    private int type;

    @Override
    protected void initView() {
        // A missing extra falls back to 1 (ADD), and any value other than 1 takes the edit branch.
        type = getIntent().getIntExtra("type",1);

        if (type == ADD) {
            title.setText(R.string.edu_add_contact_list);
        }else{
            Bundle msg = getIntent().getBundleExtra("emergency");
            if(msg!=null){
                try {
                    bean = (EmergencyBean) msg.getSerializable("emergency");
                    userName.setText(bean.getName());
                    userTel.setText(bean.getTel());
                    RSName.setText(bean.getRelationshipName());

                    // Only the id is copied, which is all the request needs; RSName shows the name
                    // straight from the bean.
                    selectBean = new RelationshipBean();
                    selectBean.setId(String.valueOf(bean.getRelationshipId()));
                }catch (Exception e){
                    // A failed cast or a null bean lands here and only shows a toast. Fields
                    // filled before the failure stay filled.
                    showToast(R.string.data_exception);
                }
            }
            title.setText(R.string.edu_set_contact_list);
        }
    }

    @OnClick({R.id.img_back, R.id.commit, R.id.relationship})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.commit:
                setContact();
                break;
            case R.id.relationship:
                InputUtil.hideInput(this);
                selectRs();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: empty name,
     * empty phone, phone rejected by TelUtil.authPhone, then no relationship. Input is trimmed, so
     * a name made only of spaces counts as empty.
     */
    private void setContact() {
        String userNameStr = userName.getText().toString().trim();
        if (TextUtils.isEmpty(userNameStr)) {
            showToast(R.string.edu_please_input_name);
            return;
        }
        String userTelStr = userTel.getText().toString().trim();
        if (TextUtils.isEmpty(userTelStr)) {
            showToast(R.string.edu_please_input_tel_contact);
            return;
        }

        if ((!TelUtil.authPhone(userTelStr))) {
            showToast(R.string.edu_please_tel_error);
            return;
        }

        if (selectBean == null) {
            showToast(R.string.edu_please_select_rs);
            return;
        }

        TalkingTools.INSTANCE.onEventCount("我的-紧急联系人-新增紧急联系人");

        ChangeEGBody bdoy = new ChangeEGBody();
        bdoy.setUserId(UserSPUtil.getString(this, "userId"));
        bdoy.setName(userNameStr);
        bdoy.setTel(userTelStr);
        bdoy.setRelationshipId(selectBean.getId());
        bdoy.setType(String.valueOf(type));
        if (type == SETTING) {
            bdoy.setEmergencyId(bean.getId());
        }
        showPromptDialog();
        HttpHelper.getInstance().changeEmergency(LanguageUtil.getLanguage(this), bdoy).compose(RxJavaUtils.applySchedulers()).as(RxJavaUtils.autoDispose(this)).subscribe(new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                dismissPromptDialog();
                // Status 1000 means success, and the ContactEvent lets a subscribed screen such as
                // ContactActivity reload before this one closes. Any other status reuses onFail to
                // show the server message.
                if (result.getStatus() == 1000) {
                    EventBus.getDefault().post(new ContactEvent(1));
                    finish();
                } else {
                    onFail(result.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                dismissPromptDialog();
                showToast(msg);
            }
        });
    }

    /**
     * Fetches the relationship options again on every tap. A non-1000 status or a failure only
     * shows a toast, and no picker opens.
     */
    private void selectRs() {
        showPromptDialog();
        HttpHelper.getInstance().
                getEmergencyList(LanguageUtil.getLanguage(this)).
                compose(RxJavaUtils.applySchedulers()).
                as(RxJavaUtils.autoDispose(this)).
                subscribe(new CallBack<Result<List<RelationshipBean>>>() {
                    @Override
                    public void onSuccess(Result<List<RelationshipBean>> result) {
                        dismissPromptDialog();
                        if (result.getStatus() == 1000) {
                            showList(result.getResult());
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        dismissPromptDialog();
                        showToast(msg);
                    }
                });
    }

    /**
     * optionsItems is filled in the same order as dataList, so a wheel index maps straight to
     * dataList. For example, picking the third name sets selectPositon to 2 and selectBean to
     * dataList.get(2).
     */
    private void showList(List<RelationshipBean> dataList) {

        List<String> optionsItems = new ArrayList<>();
        for (RelationshipBean bean : dataList) {
            optionsItems.add(bean.getRelationshipName());
        }

        pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            //储存位置
            selectPositon = options1;
            selectBean = dataList.get(options1);
            RSName.setText(selectBean.getRelationshipName());
        }).setLayoutRes(R.layout.selcet_opition_layout, v -> {
            TextView title = (TextView) v.findViewById(R.id.title);
            title.setText(R.string.edu_user_contact_relationship);
            TextView cancel = (TextView) v.findViewById(R.id.cancel);
            TextView select = (TextView) v.findViewById(R.id.select);
            // Cancel only dismisses, leaving selectBean and RSName unchanged; confirm dismisses
            // and then calls returnData.
            cancel.setOnClickListener(view -> pvOptions.dismiss());
            select.setOnClickListener(view -> {
                pvOptions.dismiss();
                pvOptions.returnData();
            });
        })
                .isAlphaGradient(false)
                .setLineSpacingMultiplier(3)
                .setSelectOptions(selectPositon)
                .setItemVisibleCount(5)
                .setContentTextSize(16)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }


}
