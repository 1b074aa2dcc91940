/*
 * Lets the user edit one alumni profile field, either the nickname or the signature, chosen by the
 * TYPE extra. initView fills the editor from the values cached in UserSPUtil and keeps a live
 * character counter under it. The commit button builds a full SaveAlumniBody from the edited text
 * plus the other cached fields and sends it through AlumniPresenter. A prompt dialog covers the
 * request. On success two ChangeInfoEvent posts go out and the screen closes; on failure the error
 * is shown as a toast and the user stays on the screen to retry.
 */
package com.edu.eduapp.function.home.alumni;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.event.ChangeInfoEvent;
import com.edu.eduapp.http.bean.AlumniBean;
import com.edu.eduapp.http.bean.SaveAlumniBody;
import com.edu.eduapp.utils.InputUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;

import org.greenrobot.eventbus.EventBus;

public class ChangeInfoActivity extends BaseActivity {


    /**
     * Value for TYPE that selects the signature; initView and saveInfo treat any value other than
     * NAME the same way.
     */
    public static final int SING = 2;
    public static final String TYPE = "TYPE";

    /**
     * 修改名称
     */
    public static final int NAME = 1;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_btn)
    TextView right_btn;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.number)
    TextView number;
    private AlumniPresenter presenter;

    /**
     * Defaults to NAME, so a launch without the TYPE extra edits the nickname; saveInfo reads it
     * again to decide which field the text goes into.
     */
    private int type = NAME;

    @Override
    protected void initView() {
        presenter = new AlumniPresenter(this, this);

        // Taken from the cached value because the TextWatcher below only fires on later edits, so
        // the first counter text must be computed here.
        int length;

        type = getIntent().getIntExtra(TYPE, NAME);
        if (type == NAME) {
            title.setText(R.string.edu_alumni_change_nick);
            String alumniName = UserSPUtil.getString(this, "alumniName");
            length = alumniName.length();
            content.setText(alumniName);
        } else {
            title.setText(R.string.edu_alumni_change_sign);
            String alumniSign = UserSPUtil.getString(this, "alumniSign");
            content.setText(alumniSign);
            length = alumniSign.length();
        }

        InputUtil.openInput(this, content);

        // Puts the cursor after the prefilled text, e.g. at position 4 for a four-character
        // nickname, so typing appends rather than inserts at the start.
        content.setSelection(content.length());
        right_btn.setText(R.string.edu_commit);
        // Counter shows current length over 20, e.g. "4/20"; afterTextChanged rewrites it on every
        // edit.
        number.setText(length + "/20");

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                number.setText(s.toString().length() + "/20");
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_change_info;
    }

    @OnClick({R.id.img_back, R.id.right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.right_btn:
                saveInfo();
                break;
        }
    }

    private void saveInfo() {
        String trim = content.getText().toString();
        SaveAlumniBody body = new SaveAlumniBody();
        body.setUserId(UserSPUtil.getString(context, "userId"));

        // Only the nickname is checked for emptiness; an empty signature is sent as it is. The
        // field not being edited is re-sent from the cache so the save does not blank it.
        if (type == NAME) {
            if (TextUtils.isEmpty(trim)) {
                showToast(R.string.edu_alumni_name_can_not_empty);
                return;
            }
            body.setNickname(trim);
            body.setSign(UserSPUtil.getString(ChangeInfoActivity.this, "alumniSign"));
        } else {
            body.setNickname(UserSPUtil.getString(ChangeInfoActivity.this, "alumniName"));
            body.setSign(trim);
        }

        // Photo and both flags come from the cache; the two ints go out as decimal strings, e.g. 1
        // becomes "1".
        body.setPhoto(UserSPUtil.getString(this, "alumniIcon"));
        body.setIsMessage(String.valueOf(UserSPUtil.getInt(this, "alumniMsg")));
        body.setIsAddFrends(String.valueOf(UserSPUtil.getInt(this, "alumniAdd")));

        // The dialog is dismissed in both callbacks, so it never outlives the request.
        showPromptDialog();
        presenter.saveAlumniInfo(body, new AlumniPresenter.SaveAlumniListener() {
            @Override
            public void saveSuccess(AlumniBean bean) {
                dismissPromptDialog();
                // Both events are posted before finish, with 1 first and then 0.
                EventBus.getDefault().post(new ChangeInfoEvent(1));
                EventBus.getDefault().post(new ChangeInfoEvent(0));
                finish();
            }

            @Override
            public void saveFail(String error) {
                dismissPromptDialog();
                showToast(error);
            }
        });

    }
}
