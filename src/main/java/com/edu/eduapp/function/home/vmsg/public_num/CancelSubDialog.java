/*
 * Shows a bottom sheet for unfollowing a public account, with an unfollow entry and a cancel
 * button. Tapping unfollow opens a second confirmation dialog in the child fragment manager, and
 * its callback calls the host's listener and closes the sheet. The "subName" argument and the
 * listener must be set before the unfollow entry is tapped.
 */
package com.edu.eduapp.function.home.vmsg.public_num;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.edu.eduapp.R;
import com.edu.eduapp.base.NoLeakDialog;
import com.edu.eduapp.koltin.extend.DialogExtentKt;

/**
 * 取消关注提示弹框
 */
public class CancelSubDialog extends DialogFragment implements View.OnClickListener {

    private OnClickListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        NoLeakDialog dialog = new NoLeakDialog(requireContext(), getTheme());
        dialog.setHostFragmentReference(this);
        return dialog;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_cancel_pub_num_layout, null);
        // Window setup for a bottom sheet: no title, full width, pinned to the bottom, decor
        // padding removed so the content touches the screen edges, with the slide animation style.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialogEdit);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(localLayoutParams);
        window.setGravity(Gravity.BOTTOM);
        try {
            window.getDecorView().setPadding(0, 0, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TextView cancelSub = view.findViewById(R.id.cancelSub);
        cancelSub.setOnClickListener(this);
        TextView cancelBtn = view.findViewById(R.id.cancel);
        cancelBtn.setOnClickListener(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the width to the screen's pixel width and makes the window background transparent
        // each time the dialog resumes, so only the layout's own background is visible.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        getDialog().getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.cancelSub:
                String nickName = getArguments().getString("subName");
                // The confirmation text names the account being unfollowed, taken from the
                // "subName" argument.
                String tip = "不再关注“" + nickName + "”后将不再收到其下发的消息";
                DialogExtentKt.showDialog(getChildFragmentManager(), tip, "仍然关注",
                        "不再关注", "#FFFF5959", () -> {
                            listener.cancel();
                            dismiss();
                            return null;
                        });
                break;
            default:
                break;
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void cancel();
    }
}
