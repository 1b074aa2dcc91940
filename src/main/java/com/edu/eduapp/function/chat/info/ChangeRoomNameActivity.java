/*
 * Lets the user edit a group name and send it back to the screen that opened this one. initData
 * reads the current name from the "roomName" extra. initView fills the field with it, opens the
 * keyboard and caps the length. Tapping commit returns the text under "group_name". The name is
 * only prefilled if initData has set roomName before initView runs.
 */
package com.edu.eduapp.function.chat.info;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.utils.InputUtil;
import com.edu.eduapp.widget.MyLengthFilter;

public class ChangeRoomNameActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.et_text)
    EditText mEt;
    private String roomName;

    @Override
    protected int setLayout() {
        return R.layout.activity_change_room_name;
    }

    @Override
    protected void initView() {

        mTvTitle.setText(R.string.change_group_name);
        // Both the back icon and the commit button (bound through @OnClick) go to the same
        // onClick, which switches on the view id.
        mIvBack.setOnClickListener(this::onClick);

        if (!TextUtils.isEmpty(roomName)) {
            mEt.setText(roomName);
            // Places the cursor after the last character so typing appends to the existing name.
            mEt.setSelection(roomName.length());
        }

        InputUtil.openInput(this, mEt);

        // Replaces any filters from the layout with a single MyLengthFilter whose limit is 20, so
        // longer input is cut off with the given message.
        mEt.setFilters(new InputFilter[]{new MyLengthFilter(20, "群名称限制为1-20个字符")});
    }

    @Override
    protected void initData() {
        roomName = getIntent().getStringExtra("roomName");
    }


    @OnClick(R.id.btn_commit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_commit:
                String name = mEt.getText().toString();
                // TextUtils.isEmpty only rejects an empty string, so a name made only of spaces
                // still passes and is returned.
                if (TextUtils.isEmpty(name)) {
                    showToast(R.string.name_is_empty);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("group_name", name);
                // The custom result code -1002 is not RESULT_OK (-1), so the caller has to test
                // for -1002 to read "group_name".
                setResult(-1002, intent);
                finish();
                break;
        }
    }
}
