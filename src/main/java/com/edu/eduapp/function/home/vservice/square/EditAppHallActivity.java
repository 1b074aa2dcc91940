/*
 * Screen for editing a user's services. It loads the user's services and all services from the
 * launching intent into an EditAppAdapter, and saves the edited order to the server when the right
 * button is tapped. The adapter calls getFirstItem to learn whether its header row is on screen. A
 * successful save posts two SaveServiceEvents on EventBus and closes the screen.
 */
package com.edu.eduapp.function.home.vservice.square;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.event.SaveServiceEvent;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.AllServiceBean;
import com.edu.eduapp.http.bean.MyServiceBean;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.http.bean.SaveServiceBody;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditAppHallActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_btn)
    TextView right_btn;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private EditAppAdapter adapter;
    private LinearLayoutManager manager;

    @Override
    protected void initView() {
        title.setText(R.string.edu_edit_my_service);
        right_btn.setText(R.string.done);
        manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        adapter = new EditAppAdapter(this);
        recyclerview.setAdapter(adapter);
        // initMyService runs before initData. Both extras are read as serializable lists, and any
        // exception while reading or loading them is only printed.
        try {
            List<MyServiceBean> myService = (List<MyServiceBean>) getIntent().getSerializableExtra("myService");
            List<AllServiceBean> allService = (List<AllServiceBean>) getIntent().getSerializableExtra("allService");
            adapter.initMyService(myService);
            adapter.initData(allService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when adapter position 0, the header, is the first visible row. When no row is
     * visible the manager reports -1, so this returns false.
     */
    public boolean getFirstItem() {
        int firstPosition = manager.findFirstVisibleItemPosition();
        return firstPosition == 0;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_edit_app_hall;
    }


    @OnClick({R.id.img_back, R.id.right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.right_btn:
                saveService();
                break;
        }
    }

    /**
     * Logs an event count, shows a prompt dialog, and sends the stored user id with the adapter's
     * ordered service list. The request is tied to this screen's lifecycle through autoDispose.
     */
    private void saveService() {
        TalkingTools.INSTANCE.onEventCount("服务-服务中心-调整服务位置");
        showPromptDialog();
        SaveServiceBody body = new SaveServiceBody();
        body.setUserId(UserSPUtil.getString(this, "userId"));
        body.setServiceArray(adapter.getServiceData());
        HttpHelper.getInstance().saveUserService(LanguageUtil.getLanguage(this), body).compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(this))
                .subscribe(new CallBack<Result<Boolean>>() {
                    @Override
                    public void onSuccess(Result<Boolean> result) {
                        dismissPromptDialog();
                        // Success needs status 1000 and a true result. Then SaveServiceEvent(0) is
                        // posted, followed by SaveServiceEvent(100) carrying the edited services,
                        // before the screen closes.
                        if (result.getStatus() == 1000) {
                            if (result.getResult()) {
                                EventBus.getDefault().post(new SaveServiceEvent(0));
                                if (adapter != null) {
                                    EventBus.getDefault().post(new SaveServiceEvent(100, adapter.getMyServiceData()));
                                }
                                finish();
                            } else {
                                showToast("编辑失败");
                            }
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // On failure the dialog is closed and the message is shown as a toast.
                        dismissPromptDialog();
                        showToast(message);
                    }
                });
    }

    public void finish() {
        super.finish();
        //关闭当前页的动画效果
        overridePendingTransition(0, 0);
    }
}
