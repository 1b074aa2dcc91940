/*
 * Shows the user's emergency contacts in a RecyclerView and lets them be deleted. It first shows
 * the list cached in UserData, then getContact fetches the list from the server and updates or
 * clears both the cache and the adapter. A delete reported by the adapter calls deleteEmergency
 * and reloads on success. A ContactEvent from the event bus, such as the one AddSetCActivity posts
 * after saving, also triggers a reload.
 */
package com.edu.eduapp.function.home.vmy.emergency;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.event.ContactEvent;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.DeleteBody;
import com.edu.eduapp.http.bean.EmergencyBean;
import com.edu.eduapp.http.bean.MyCarBdoy;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.share_data.UserData;
import com.edu.eduapp.utils.share_data.UserSPUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private ContactAdapter adapter;


    @Override
    protected int setLayout() {
        return R.layout.activity_contact;
    }

    @Override
    protected void initView() {
        title.setText(R.string.edu_emergency_contact);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactAdapter(context, getSupportFragmentManager());
        recyclerView.setAdapter(adapter);
        // The adapter reports which item to delete, and only its id is sent.
        adapter.setDeleteLisenter(data -> {
            deleteContact(data.getId());
        });

        // The cached list fills the screen before the network reply arrives. With no cache, the
        // adapter keeps its initial state.
        List<EmergencyBean> beans = UserData.getInstance().getListData(getUserId_2(), "user_contacts", EmergencyBean.class);
        if (beans != null) {
            adapter.initData(beans);
        }

        getContact();
    }

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Status 1000 replaces both the cache and the list with the result. Status 1002 is treated as
     * no contacts: it empties the list and removes the cache entry. Any other status goes through
     * onFail and only shows its message.
     */
    private void getContact() {
        String userId = UserSPUtil.getString(this, "userId");
        showPromptDialog();
        HttpHelper.getInstance().emergencyList(LanguageUtil.getLanguage(this), new MyCarBdoy(userId)).
                compose(RxJavaUtils.applySchedulers()).
                as(RxJavaUtils.autoDispose(this)).
                subscribe(new CallBack<Result<List<EmergencyBean>>>() {
                    @Override
                    public void onSuccess(Result<List<EmergencyBean>> result) {
                        dismissPromptDialog();
                        if (result.getStatus() == 1000) {
                            UserData.getInstance().putListData(userId, "user_contacts", result.getResult());
                            adapter.initData(result.getResult());
                        } else if (result.getStatus() == 1002) {
                            adapter.setEmpty();

                            UserData.getInstance().remove(userId, "user_contacts");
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateUi(ContactEvent event) {
        // The reload runs 100 ms after the event on the main thread's looper, not inside the event
        // callback itself.
        new Handler().postDelayed(() -> {
            getContact();
        }, 100);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    private void deleteContact(String emergencyId) {
        TalkingTools.INSTANCE.onEventCount("我的-紧急联系人-删除紧急联系人");
        showPromptDialog();
        HttpHelper.getInstance().deleteEmergency(LanguageUtil.getLanguage(this), new DeleteBody(emergencyId)).
                compose(RxJavaUtils.applySchedulers()).
                as(RxJavaUtils.autoDispose(this)).
                subscribe(new CallBack<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        dismissPromptDialog();
                        // A successful delete reloads the whole list from the server instead of
                        // removing the row locally.
                        if (result.getStatus() == 1000) {
                            getContact();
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
}
