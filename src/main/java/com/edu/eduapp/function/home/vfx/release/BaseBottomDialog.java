/*
 * Base for bottom-anchored dialog fragments whose content comes from a view binding. A subclass
 * assigns bind in setLayout, which onCreateView calls before returning the binding's root, and
 * wires up its views in initView once onViewCreated runs. On each start, onStart gives the window
 * full width and 80% of the screen height, pins it to the bottom, makes its background transparent
 * and sets its animation. The dialog field caches the fragment's dialog in onCreateView, and
 * onStart, dismiss and onDestroy read it, so while it is null they leave the window alone.
 */
package com.edu.eduapp.function.home.vfx.release;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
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
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.base.NoLeakDialog;

public abstract class BaseBottomDialog<T extends ViewBinding> extends DialogFragment {

    protected Dialog dialog;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Passes this fragment to the dialog so it holds a reference to its host, in whatever form
        // NoLeakDialog keeps it.
        NoLeakDialog noLeakDialog = new NoLeakDialog(requireContext(), getTheme());
        noLeakDialog.setHostFragmentReference(this);
        return noLeakDialog;
    }

    /**
     * Must be assigned inside setLayout, because onCreateView calls bind.getRoot() straight after
     * that call.
     */
    protected T bind;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        if (dialog != null) {
            // Requested before any content is set, since a window feature has to be chosen before
            // content is added.
            dialog.requestWindowFeature(STYLE_NO_TITLE);
        }
        setLayout(inflater,container);
        return bind.getRoot();
    }

    /**
     * Contract: inflate the layout and assign bind.
     */
    protected abstract void setLayout(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    protected abstract void initView();

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                transaction.remove(fragment);
            }
            transaction.add(this, tag).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives a view the same size as the window in onStart: full width, and a height of 80% of the
     * screen pixels truncated to int. For example, a 2000 px screen gives 1600.
     */
    public void setDialogWH(View view){
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width  = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height =  (int) (getResources().getDisplayMetrics().heightPixels * 0.8);
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so size, gravity, background and animation are applied again
        // each time the fragment becomes visible.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 设置layout params
                 window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (getResources().getDisplayMetrics().heightPixels * 0.8));
                // 设置gravity
                 window.setGravity(Gravity.BOTTOM);
                //背景透明
                 window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                //增加弹出的动画
                window.setWindowAnimations(R.style.BottomDialog_Animation);
            }
        }
    }

    @Override
    public void onDestroy() {
        // A dialog that is still visible is dismissed before the reference is dropped, so its
        // window does not outlive the fragment.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        dialog = null;
        super.onDestroy();
    }

    /**
     * 仅在显示时关闭，并清除dialog持有的dismiss/cancel消息
     */
    @Override
    public void dismiss() {
        // Skipped when nothing is showing, so a hidden or already released dialog never reaches
        // DialogFragment.dismiss.
        if (isShowing()) {
            super.dismiss();
        }
        // This runs whether or not the dialog was showing.
        if (dialog != null) {
            dialog.setDismissMessage(null);
            dialog.setCancelMessage(null);
        }
    }

    private boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
