/*
 * Shows a two-button dialog that fills its message, nickname and avatar from the fragment
 * arguments and reports which button was pressed to optional callbacks. Fields marked @BindView
 * are assigned by ChangeGroupDialog_ViewBinding, which also routes both button clicks into
 * onClick. Either listener may be left unset.
 */
package com.edu.eduapp.function.home.vmsg.room;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseDialog;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

public class ChangeGroupDialog extends BaseDialog {

    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.userHeader)
    ImageView userHeader;
    @BindView(R.id.content)
    TextView content;

    private RightListener rightListener;

    private LeftListener leftListener;

    @Override
    protected int setLayout() {
        return R.layout.dialog_change_group_layout;
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        // With no arguments the views keep their layout defaults. A missing key gives null, which
        // TextView shows as empty text.
        if (arguments != null) {
            content.setText(arguments.getString("content"));
            nickName.setText(arguments.getString("nickName"));
            String userId = arguments.getString("userId");
            AvatarHelper.getInstance().displayAvatar("", userId, userHeader, true);
        }
    }

    /**
     * The define button maps to the right listener and the cancel button maps to the left one.
     */
    @OnClick({R.id.define, R.id.cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.define:
                // The dialog is dismissed before the callback runs, so a listener always sees it
                // already dismissed. With no listener set, the press only closes the dialog.
                dismiss();
                if (rightListener!=null){
                    rightListener.rightOnClick();
                }
                break;
            case R.id.cancel:
                // The cancel button follows the same order as define: dismiss first, then the
                // optional left callback.
                dismiss();
                if (leftListener!=null){
                    leftListener.LeftOnClick();
                }
                break;
            default:
                break;
        }
    }

    public void setRightListener(RightListener rightListener) {
        this.rightListener = rightListener;
    }

    public interface RightListener {
        void rightOnClick();
    }

    public void setLeftListener(LeftListener leftListener) {
        this.leftListener = leftListener;
    }

    public interface LeftListener {
        void LeftOnClick();
    }
}
