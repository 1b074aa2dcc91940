/*
 * Lists entries from the serializable "list" extra in a RecyclerView with a drawn divider, headed
 * by a default entry built from the user's cached avatar. The USE_TYPE extra picks the title and
 * is passed to MpListAdapter. The screen closes on the back image or when a FinishMpListEvent
 * arrives.
 */
package com.edu.eduapp.function.home.alumni;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.base.MyDividerItemDecoration;
import com.edu.eduapp.event.FinishMpListEvent;
import com.edu.eduapp.http.bean.MpBean;
import com.edu.eduapp.utils.share_data.UserSPUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MpListActivity extends BaseActivity {
    public static final String USE_TYPE = "useType";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MpListAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_mp_list;
    }

    @Override
    protected void initView() {
        // 0, also the value when the extra is missing, gives the publish title; any other value
        // gives the dynamics title.
        int useType = getIntent().getIntExtra(USE_TYPE, 0);
        if (useType == 0) {
            title.setText(R.string.edu_alumni_publish_dynamics);
        } else {
            title.setText(R.string.edu_alumni_dynamics);
        }
        MyDividerItemDecoration divider = new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = getResources().getDrawable(R.drawable.mp_list_divider_layout);
        divider.setDrawable(drawable);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MpListAdapter(this);
        adapter.setType(useType);
        recyclerView.setAdapter(adapter);

        // A null list is replaced by an empty one, so the default entry still appears on its own.
        List<MpBean> mpList = (List<MpBean>) getIntent().getSerializableExtra("list");
        if (mpList == null) mpList = new ArrayList<>();

        // Default entry of type 0 carrying the cached alumni avatar and the default-dynamic label.
        MpBean mpBean = new MpBean();
        mpBean.setMpName(getImId());
        mpBean.setAvatar(UserSPUtil.getString(MpListActivity.this, "alumniIcon"));
        mpBean.setMpName(context.getString(R.string.edu_default_dynamic));
        mpBean.setMpType(0);

        // Inserted at index 0 so it always comes before the passed entries.
        mpList.add(0, mpBean);

        adapter.addData(mpList);
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        finish();
    }

    /**
     * MAIN delivery runs finish on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishPage(FinishMpListEvent event) {
        finish();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
