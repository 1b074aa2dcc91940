/*
 * A bottom sheet of actions for a picture or file: save, scan QR, forward and cancel. The
 * arguments decide which rows show. A click on a row calls the matching callback registered
 * through setOnClickListener or setForwardListener, then dismisses the sheet. The custom show
 * removes any fragment already added under the same tag before adding this one.
 */
package com.edu.eduapp.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.edu.eduapp.R;
import com.edu.eduapp.base.NoLeakDialog;

public class PictureDialog extends DialogFragment implements View.OnClickListener {
    private OnClickListener listener;
    private ForwardListener forwardListener;

    /**
     * For useType only CHAT shows the forward row; for saveType only CHAT switches the sheet to
     * video saving.
     */
    public static final int ALUMNI = 0;
    public static final int CHAT = 1;


    /**
     * Callbacks for the save and scan rows; both are optional and skipped when not set.
     */
    public interface OnClickListener {
        void saveFile();

        void qrPic();

    }

    public interface ForwardListener {
        void forward();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        NoLeakDialog dialog = new NoLeakDialog(requireContext(), getTheme());
        dialog.setHostFragmentReference(this);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        @SuppressLint("InflateParams") View view = inflater
            .inflate(R.layout.alumni_popou_picture_layout, null);
        // Must run before the dialog's content is set, as Android accepts window features only
        // then.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉对话框自带的标题栏
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialogEdit);
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp =
            dialogWindow.getAttributes(); //获取对话框当前的参数值
        // Stretches the window across the screen and anchors it at the bottom; the zero decor
        // padding removes the default inset so it reaches both edges.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        try {
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        TextView saveFile = view.findViewById(R.id.saveFile);
        saveFile.setOnClickListener(this);
        LinearLayout forward = view.findViewById(R.id.forward);
        forward.setOnClickListener(this);
        LinearLayout scanQR = view.findViewById(R.id.ScanQR);
        scanQR.setOnClickListener(this);
        LinearLayout cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        Bundle arguments = getArguments();
        // Without arguments only forward is hidden, and the rest of the setup, including
        // super.onViewCreated, is skipped.
        if (arguments == null) {
            forward.setVisibility(View.GONE);
            return;
        }
        // A missing useType reads as 0, which is ALUMNI, so forward stays hidden; saveType
        // likewise defaults to 0.
        int useType = arguments.getInt("useType");
        int saveType = arguments.getInt("saveType", 0);
        // Saving for CHAT relabels the save row for video and hides QR scanning.
        if (saveType == CHAT) {
            saveFile.setText(R.string.save_video);
            scanQR.setVisibility(View.GONE);

        }
        if (useType == ALUMNI) {
            forward.setVisibility(View.GONE);
        } else if (useType == CHAT) {
            forward.setVisibility(View.VISIBLE);

        } else {
            forward.setVisibility(View.GONE);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the display width in pixels with content height on every resume.
        getDialog().getWindow().setLayout(getResources().getDisplayMetrics().widthPixels,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        // Cancel and any other id fall through to the dismiss below, so every click closes the
        // sheet, after its callback when one applies.
        switch (v.getId()) {
            case R.id.saveFile:
                if (listener != null) {
                    listener.saveFile();
                }
                break;
            case R.id.ScanQR:
                if (listener != null) {
                    listener.qrPic();
                }
                break;
            case R.id.forward:
                if (forwardListener != null) {
                    forwardListener.forward();
                }
                break;
            default:
                break;
        }
        dismiss();
    }


    /**
     * Same signature as DialogFragment.show, so it replaces it: an existing fragment with this tag
     * is removed in the same transaction, and commitAllowingStateLoss lets the commit go through
     * even after state was saved, at the cost of that state. Errors are printed, not thrown.
     */
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment != null) {
                fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.add(this, tag).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setForwardListener(ForwardListener forwardListener) {
        this.forwardListener = forwardListener;
    }

}
