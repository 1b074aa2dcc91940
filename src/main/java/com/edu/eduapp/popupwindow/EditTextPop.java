/*
 * Shows a ChatBottomViewPop as a full-width, bottom-anchored dialog with a transparent background.
 * Arguments may carry a "hint" for the field and an "actionId". When an actionId is present, a
 * draft cached under it in AlumniCacheUtil is restored and every later edit is written back under
 * that key. Non-empty sends go to the OnClickLisenter and close the dialog. The item container is
 * handed to the same listener 300 ms after the view is created, and dismissing hides the soft
 * keyboard.
 */
package com.edu.eduapp.popupwindow;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.edu.eduapp.R;
import com.edu.eduapp.base.NoLeakDialog;
import com.edu.eduapp.utils.InputUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.utils.share_data.AlumniCacheUtil;

public class EditTextPop extends DialogFragment {


    /**
     * Has to be set through setOnClickLisenter before the view is created, since onViewCreated
     * schedules getInputView on it and the send handler calls sendMessage.
     */
    private OnClickLisenter lisenter;
    private FrameLayout item;
    private ChatBottomViewPop bottomView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a NoLeakDialog with this fragment's theme and gives it a reference to this
        // fragment.
        NoLeakDialog noLeakDialog = new NoLeakDialog(requireContext(), getTheme());
        noLeakDialog.setHostFragmentReference(this);
        return noLeakDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View popView = inflater.inflate(R.layout.alumni_chat_buttonview,
                null);
        // Removes the title bar so only the inflated view shows in the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setStyle(DialogFragment.STYLE_NORMAL,
                R.style.InputBottomDialogEdit);
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Anchors the dialog to the bottom of the screen; the decor padding set to zero below lets
        // the content reach the edges.
        params.gravity = Gravity.BOTTOM;
        // 宽度充满整个屏幕
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setAttributes(params);
        return popView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //获取传入的参数
        Bundle bundle = getArguments();
        String testStr = null;
        if (bundle != null) {
            testStr = ((String) bundle.getString("hint"));
        }

        item = view.findViewById(R.id.item);
        // Delivers the container to the listener 300 ms later rather than during view creation.
        item.postDelayed(() -> lisenter.getInputView(item), 300);
        bottomView = view.findViewById(R.id.editText);
        // With no arguments or no "hint" key this is null, which leaves the field without a hint.
        bottomView.getmChatEdit().setHint(testStr);
        // The bar trims before calling, so empty or whitespace-only input shows a toast and keeps
        // the dialog open.
        bottomView.setChatBottomListener(text -> {
            if (TextUtils.isEmpty(text)) {
                ToastUtil.show(R.string.edu_alumni_not_empty);
            } else {
                lisenter.sendMessage(text);
                dismiss();
            }
        });
        bottomView.bindWindow(getDialog().getWindow());
        String actionId = bundle != null ? bundle.getString("actionId") : null;
        // Without an actionId there is no cache key, so the draft restore and auto-save below are
        // skipped.
        if (TextUtils.isEmpty(actionId)) {
            return;
        }
        String textAction = AlumniCacheUtil.getString(getContext(), actionId);
        if (!TextUtils.isEmpty(textAction)) {
            // Moves the cursor to the end of the restored draft, e.g. index 12 for a 12-character
            // draft.
            bottomView.getmChatEdit().setText(textAction);
            bottomView.getmChatEdit().setSelection(textAction.length());
        }
        // Attached after the restore, so putting the cached draft into the field does not write it
        // straight back. From here on each change overwrites the cache entry, including clearing
        // it to an empty string.
        bottomView.getmChatEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                AlumniCacheUtil.putString(getContext(), actionId, s.toString());
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    public View getItemView() {
        return item;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 宽度设置为屏幕宽度
        int dialogWidth = getResources().getDisplayMetrics().widthPixels;
        getDialog().getWindow().setLayout(dialogWidth,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置Dialog的背景为透明
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        // This sets the transparent background again as a resource; the resource is what stays.
        getDialog().getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
    }

    public void setOnClickLisenter(OnClickLisenter lisenter) {
        this.lisenter = lisenter;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // Hides the keyboard for the host activity before the normal dismiss handling runs.
        InputUtil.hideInput(getActivity());
        super.onDismiss(dialog);
    }

    /**
     * getInputView receives the item container, and sendMessage receives non-empty trimmed text.
     */
    public interface OnClickLisenter {
        void getInputView(View view);

        void sendMessage(String s);

    }
}
