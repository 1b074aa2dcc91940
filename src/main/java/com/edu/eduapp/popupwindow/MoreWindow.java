/*
 * A drop-down popup offering one action on a post given as an AlumniListBean: delete for a manager
 * or the post's author, report for everyone else. Showing it dims the host activity window to 0.7
 * alpha and dismissing restores 1. Delete asks for confirmation in NoTitleDialog1, then sends the
 * post id and current user id to AlumniPresenter.deleteDy and forwards the returned id to the
 * Listener. Report fetches reasons from the presenter, lists them in a picker and submits the
 * chosen one with the post and user ids.
 */
package com.edu.eduapp.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.edu.eduapp.R;
import com.edu.eduapp.dialog.NoTitleDialog1;
import com.edu.eduapp.function.home.alumni.AlumniPresenter;
import com.edu.eduapp.http.bean.AlumniListBean;
import com.edu.eduapp.http.bean.DeleteDyBody;
import com.edu.eduapp.http.bean.ReportBean;
import com.edu.eduapp.http.bean.ReportBody;
import com.edu.eduapp.utils.PickerUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.xmpp.util.DisplayUtil;

import java.util.List;

public class MoreWindow extends PopupWindow implements View.OnClickListener {
    private View root;
    private AlumniPresenter alumniPresenter;
    private FragmentManager manager;
    private AlumniListBean data;
    private AppCompatActivity activity;

    /**
     * The root view is inflated before initView so the delete and report rows can be looked up.
     * Being focusable lets the popup receive key events.
     */
    public MoreWindow(AppCompatActivity activity, AlumniListBean data, FragmentManager manager) {
        super(activity);

        this.manager = manager;
        alumniPresenter = new AlumniPresenter(activity, activity);
        this.data = data;
        this.activity = activity;
        root = LayoutInflater.from(activity).inflate(R.layout.alumni_more_popupwind, null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(root);

    }


    //设置窗口距离右边的距离
    public void setRight(float right) {
        // The right value is in dp and converted to pixels. The cast requires the row's parent in
        // the layout to be a FrameLayout.
        LinearLayout linearLayout = root.findViewById(R.id.viewLayout);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.setMarginEnd(DisplayUtil.dip2px(root.getContext(), right));
        linearLayout.setLayoutParams(layoutParams);
    }


    /**
     * Exactly one of the two rows stays visible, and only that row gets a click listener. The
     * author check compares the post's user id as a string with the stored "userId", so 42 matches
     * "42".
     */
    private void initView(View root) {
        LinearLayout delete = root.findViewById(R.id.delete);
        LinearLayout report = root.findViewById(R.id.report);
        //管理员和发布者可以删除说说
        if (data.getIsMpManger() == 1 || String.valueOf(data.getUserId()).equals(UserSPUtil.getString(activity, "userId"))) {
            report.setVisibility(View.GONE);
            delete.setOnClickListener(this);
        } else {
            delete.setVisibility(View.GONE);
            report.setOnClickListener(this);
        }
    }

    public void show(View view) {
        // Offsets of 0,0 place the popup directly below the anchor, aligned to its left edge.
        this.showAsDropDown(view, 0, 0);
        BackgroudAlpha(0.7f, activity);
    }

    @Override
    public void dismiss() {
        // Overridden so calls to dismiss(), including those in onClick, bring the activity back to
        // full opacity.
        super.dismiss();
        BackgroudAlpha(1f, activity);
    }

    /**
     * Changes the alpha of the whole activity window, e.g. 0.7 while shown and 1 after.
     */
    private void BackgroudAlpha(float alpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.report:
                // The popup closes before the reasons are requested; reportList runs when the
                // presenter delivers them.
                dismiss();
                alumniPresenter.getReportReason(this::reportList);
                break;
            case R.id.delete:
                dismiss();
                NoTitleDialog1 noTitleDialog = new NoTitleDialog1();
                Bundle bundle = new Bundle();
                bundle.putString("text", activity.getString(R.string.edu_is_confirm_delete));
                noTitleDialog.setArguments(bundle);
                // Nothing is deleted until the confirmation's right button is pressed.
                noTitleDialog.setRightListener(() -> {
                    DeleteDyBody deleteDyBody = new DeleteDyBody();
                    deleteDyBody.setActionId(String.valueOf(data.getId()));
                    deleteDyBody.setMyUserId(UserSPUtil.getString(activity, "userId"));
                    // The id the presenter returns is passed to the Listener registered through
                    // setListener.
                    alumniPresenter.deleteDy(deleteDyBody, id -> listener.deleteDynamic(id));
                });
                noTitleDialog.show(manager, "deleteDy");
                break;
            default:
                break;
        }
    }

    /**
     * The picker position indexes the same list, so position 2 sends the third reason's id. The
     * picker closes only on success; on failure it stays open and the returned message is toasted,
     * letting the user pick again.
     */
    private void reportList(List<ReportBean> result) {
        PickerUtil<ReportBean> pickerUtil = new PickerUtil<>(result, activity);
        pickerUtil.showList(0, activity.getString(R.string.report), new PickerUtil.PickListener() {
            @Override
            public void selectPosition(int position) {

                ReportBody body = new ReportBody();
                body.setReportResonId(String.valueOf(result.get(position).getId()));
                body.setActionId(String.valueOf(data.getId()));
                body.setUserId(UserSPUtil.getString(activity, "userId"));

                alumniPresenter.report((success, message) -> {
                    if (success) {
                        pickerUtil.dismiss();
                        ToastUtil.show(activity.getString(R.string.report_success));
                    } else {
                        ToastUtil.show(message);
                    }
                }, body);
            }
        });


    }

    /**
     * Receives the id of a deleted post; set it through setListener before delete can be
     * confirmed.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void deleteDynamic(int id);
    }
}
