/*
 * Builds the menu from alumni_more_popupwind and shows exactly one of its two rows, chosen once in
 * the constructor. A report click loads the reasons through AlumniPresenter.getReportReason, lists
 * them with PickerUtil and sends the chosen one through report. A delete click asks for
 * confirmation in NoTitleDialog1 before calling deleteDy. Both clicks dismiss the window first,
 * and dismiss restores the window alpha that show lowered.
 */
package com.edu.eduapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.edu.eduapp.R;
import com.edu.eduapp.dialog.NoTitleDialog1;
import com.edu.eduapp.function.home.alumni.AlumniPresenter;
import com.edu.eduapp.http.bean.CommentList;
import com.edu.eduapp.http.bean.DeleteDyBody;
import com.edu.eduapp.http.bean.ReportBean;
import com.edu.eduapp.http.bean.ReportBody;
import com.edu.eduapp.utils.PickerUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;

import java.util.List;

/**
 * Long-press menu of a comment under an alumni post: delete for the commenter, the poster or a
 * manager, report for everyone else. A delete goes through deleteDynamic with the comment's id and
 * hands the number the server returns to the listener. It dims the activity while it is open.
 */
public class ReportPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Used for inflation, strings, the saved user id and dimming. The delete path casts it to
     * AppCompatActivity, so that path needs one.
     */
    private final Context context;
    private final AlumniPresenter alumniPresenter;
    private final CommentList comment;
    private Listener listener;

    /**
     * @param isManager 1 when the current user manages the post's account
     * @param userId    the poster's user id
     */
    public ReportPopupWindow(Context context, LifecycleOwner owner, CommentList comment, int isManager, long userId) {
        super(context);
        this.context = context;
        this.comment = comment;
        // One presenter per window, built with the given owner. The reason list, the report and
        // the delete all go through it.
        alumniPresenter = new AlumniPresenter(context, owner);
        View root = LayoutInflater.from(context).inflate(R.layout.alumni_more_popupwind, null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A focusable window with a background drawable can be closed by a touch outside or the
        // back key. A transparent drawable keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout delete = root.findViewById(R.id.delete);
        LinearLayout report = root.findViewById(R.id.report);
        String me = UserSPUtil.getString(context, "userId");
        // Ids are compared as text against the saved userId. For example, a saved "42" and a
        // commentUserId of 42 give "42".equals("42"), so the delete row shows. With isManager 0
        // and both ids different, the report row shows instead. Only the visible row gets a click
        // listener.
        if (isManager == 1 || String.valueOf(comment.getCommentUserId()).equals(me) || String.valueOf(userId).equals(me)) {
            report.setVisibility(View.GONE);
            delete.setOnClickListener(this);
        } else {
            delete.setVisibility(View.GONE);
            report.setOnClickListener(this);
        }
    }

    public void show(View view) {
        showAsDropDown(view, 0, 0);
        // 0.7 dims the whole activity behind the menu until dismiss sets it back to 1.
        backgroundAlpha(0.7f);
    }

    @Override
    public void dismiss() {
        // Every close made through dismiss(), including the two clicks below, brings the alpha
        // back to 1.
        super.dismiss();
        backgroundAlpha(1f);
    }

    private void backgroundAlpha(float alpha) {
        // A non-Activity context has no window to dim, so the call does nothing.
        if (!(context instanceof Activity)) return;
        // The alpha is set on the activity window's attributes, and those attributes are then
        // written back, so the dimming covers the whole activity and not just the popup.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.report) {
            // The menu closes first. The picker appears only when the reasons arrive in
            // reportList.
            dismiss();
            alumniPresenter.getReportReason(this::reportList);
        } else if (id == R.id.delete) {
            dismiss();
            // Nothing is deleted until the dialog's right button runs the listener.
            NoTitleDialog1 noTitleDialog = new NoTitleDialog1();
            Bundle bundle = new Bundle();
            bundle.putString("text", context.getString(R.string.edu_is_confirm_delete));
            noTitleDialog.setArguments(bundle);
            noTitleDialog.setRightListener(() -> {
                DeleteDyBody body = new DeleteDyBody();
                // The comment's id goes as actionId, with the current user's saved id alongside
                // it.
                body.setActionId(String.valueOf(comment.getId()));
                body.setMyUserId(UserSPUtil.getString(context, "userId"));
                alumniPresenter.deleteDy(body, result -> {
                    // If no listener was set, the returned value is dropped.
                    if (listener != null) listener.delete(result);
                });
            });
            // This cast needs context to be an AppCompatActivity, or it throws.
            noTitleDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "deleteComment");
        }
    }

    private void reportList(List<ReportBean> result) {
        // position in the callback indexes into this same result list.
        PickerUtil<ReportBean> pickerUtil = new PickerUtil<>(result, context);
        pickerUtil.showList(0, context.getString(R.string.report), new PickerUtil.PickListener() {
            @Override
            public void selectPosition(int position) {
                ReportBody body = new ReportBody();
                // For example, picking row 2 sends String.valueOf(result.get(2).getId()) as the
                // reason, together with the comment id and the current user id.
                body.setReportResonId(String.valueOf(result.get(position).getId()));
                body.setActionId(String.valueOf(comment.getId()));
                body.setUserId(UserSPUtil.getString(context, "userId"));
                alumniPresenter.report((success, message) -> {
                    if (success) {
                        // The picker closes only on success. On failure it stays open and shows
                        // the server's message, so the user can pick again.
                        pickerUtil.dismiss();
                        ToastUtil.show(context.getString(R.string.report_success));
                    } else {
                        ToastUtil.show(message);
                    }
                }, body);
            }
        });
    }

    /**
     * Must be set before the delete is confirmed, or the result is not delivered.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        /** @param result what deleteDynamic returned for the comment (the post's comment count) */
        void delete(int result);
    }
}
