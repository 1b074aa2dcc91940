/*
 * Subclasses give a layout id and an initView hook. The window comes from onCreateDialog, its
 * style is set in onCreateView, the views are bound there, and initView runs once they exist. show
 * replaces any dialog that has the same tag.
 */
package com.edu.eduapp.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.edu.eduapp.R;

/**
 * 弹窗基类：布局来自setLayout()，视图由ButterKnife绑定后交给initView。
 * Java counterpart of BaseKDialog.
 */
public abstract class BaseDialog extends DialogFragment {

    /**
     * The dialog built in onCreateDialog, kept for subclasses and for styling the window in
     * onCreateView.
     */
    protected Dialog dialog;
    private Unbinder unbinder;

    /**
     * 重写当前 解决弹窗在内存中的泄漏问题
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog is built with this fragment's theme and is given the fragment itself.
        NoLeakDialog noLeakDialog = new NoLeakDialog(requireContext(), getTheme());
        noLeakDialog.setHostFragmentReference(this);
        dialog = noLeakDialog;
        return noLeakDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // DialogFragment calls onCreateDialog before onCreateView, so the dialog is already set
        // here. The window feature is requested before the dialog receives its content view.
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) dialog.getWindow().setWindowAnimations(R.style.PublicDialog);
        }
        View view = inflater.inflate(setLayout(), container, false);
        // Views are bound before onViewCreated calls initView, and are unbound in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    protected abstract int setLayout();

    protected abstract void initView(View view);

    /**
     * 弹出：同一tag只保留一个弹窗
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Removing the old fragment and adding this one happen in one transaction.
        // commitAllowingStateLoss lets this run after the host has saved its state. Any exception
        // is only printed, and the dialog is not shown.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment != null) ft.remove(fragment);
            ft.add(this, tag).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Dismissing only a showing dialog makes a second call, or a call made before showing, do
        // nothing.
        if (getDialog() != null && getDialog().isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, after DialogFragment has shown the dialog. It sizes the
        // window to its content and makes its background transparent, so the layout's own
        // background and size are what appear.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
