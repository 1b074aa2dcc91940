/*
 * Gives typed access to the many views of the activity_user_info layout, including an included
 * title section that is wrapped in its own PublicTitleLayoutBinding. inflate builds the tree
 * detached and attaches it on request. bind looks up twenty views by ID in a fixed order and stops
 * at the first that is absent. When every lookup succeeds, it passes the views to the private
 * constructor, so every public field is non-null. Callers inflate or bind once and then use the
 * fields. The object holds no other state and has no methods beyond getRoot.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

/**
 * 个人信息页面布局，个人中心
 */
public final class ActivityUserInfoBinding implements ViewBinding {
    /**
     * This is the object passed to bind after a cast to LinearLayout, and getRoot returns it
     * unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final LinearLayout carInfo;

    @NonNull
    public final TextView cardNum;

    @NonNull
    public final QMUIFloatLayout flowLayout;

    @NonNull
    public final TextView gender;

    @NonNull
    public final RelativeLayout headLayout;

    @NonNull
    public final ImageView headPortrait;

    @NonNull
    public final TextView identity;

    @NonNull
    public final TextView noRole;

    @NonNull
    public final LinearLayout roleList;

    @NonNull
    public final ImageView select;

    @NonNull
    public final LinearLayout setAddress;

    @NonNull
    public final TextView sfzh;

    @NonNull
    public final LinearLayout sfzhLayout;

    @NonNull
    public final ImageView showID;

    @NonNull
    public final Button signOut;

    @NonNull
    public final LinearLayout studentBj;

    @NonNull
    public final TextView studentBjText;

    @NonNull
    public final TextView studentTitle;

    /**
     * This field holds a nested binding, not a View. It is built from the view found under
     * R.id.titleLayout, so the title's child views are reached through it.
     */
    @NonNull
    public final PublicTitleLayoutBinding titleLayout;

    /**
     * The constructor is private, so instances come only from bind. That method checks each of the
     * twenty views for null before calling here.
     */
    private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
            @NonNull LinearLayout carInfo, @NonNull TextView cardNum,
            @NonNull QMUIFloatLayout flowLayout, @NonNull TextView gender,
            @NonNull RelativeLayout headLayout, @NonNull ImageView headPortrait,
            @NonNull TextView identity, @NonNull TextView noRole, @NonNull LinearLayout roleList,
            @NonNull ImageView select, @NonNull LinearLayout setAddress, @NonNull TextView sfzh,
            @NonNull LinearLayout sfzhLayout, @NonNull ImageView showID, @NonNull Button signOut,
            @NonNull LinearLayout studentBj, @NonNull TextView studentBjText,
            @NonNull TextView studentTitle, @NonNull PublicTitleLayoutBinding titleLayout) {
        this.rootView = rootView;
        this.address = address;
        this.carInfo = carInfo;
        this.cardNum = cardNum;
        this.flowLayout = flowLayout;
        this.gender = gender;
        this.headLayout = headLayout;
        this.headPortrait = headPortrait;
        this.identity = identity;
        this.noRole = noRole;
        this.roleList = roleList;
        this.select = select;
        this.setAddress = setAddress;
        this.sfzh = sfzh;
        this.sfzhLayout = sfzhLayout;
        this.showID = showID;
        this.signOut = signOut;
        this.studentBj = studentBj;
        this.studentBjText = studentBjText;
        this.studentTitle = studentTitle;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes a null parent and no attaching, so the returned root must be added
        // to a window or container by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned root as the layout's own top-level
        // view, which bind needs for its LinearLayout cast. Attaching is done afterwards by hand
        // when requested, and a null parent then causes addView to throw.
        View root = inflater.inflate(R.layout.activity_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View rootView) {
        // The first missing view stops the lookup and its field name is reported.
        String missingId;
        // The order of these lookups decides which name is reported. For example, if gender and
        // sfzh are both absent, only "gender" appears in the message, because the break happens at
        // the first null.
        missingId: {
            missingId = "address";
            TextView address = rootView.findViewById(R.id.address);
            if (address == null) {
                break missingId;
            }

            missingId = "carInfo";
            LinearLayout carInfo = rootView.findViewById(R.id.carInfo);
            if (carInfo == null) {
                break missingId;
            }

            missingId = "cardNum";
            TextView cardNum = rootView.findViewById(R.id.cardNum);
            if (cardNum == null) {
                break missingId;
            }

            missingId = "flowLayout";
            QMUIFloatLayout flowLayout = rootView.findViewById(R.id.flowLayout);
            if (flowLayout == null) {
                break missingId;
            }

            missingId = "gender";
            TextView gender = rootView.findViewById(R.id.gender);
            if (gender == null) {
                break missingId;
            }

            missingId = "headLayout";
            RelativeLayout headLayout = rootView.findViewById(R.id.headLayout);
            if (headLayout == null) {
                break missingId;
            }

            missingId = "headPortrait";
            ImageView headPortrait = rootView.findViewById(R.id.headPortrait);
            if (headPortrait == null) {
                break missingId;
            }

            missingId = "identity";
            TextView identity = rootView.findViewById(R.id.identity);
            if (identity == null) {
                break missingId;
            }

            missingId = "noRole";
            TextView noRole = rootView.findViewById(R.id.noRole);
            if (noRole == null) {
                break missingId;
            }

            missingId = "roleList";
            LinearLayout roleList = rootView.findViewById(R.id.roleList);
            if (roleList == null) {
                break missingId;
            }

            missingId = "select";
            ImageView select = rootView.findViewById(R.id.select);
            if (select == null) {
                break missingId;
            }

            missingId = "setAddress";
            LinearLayout setAddress = rootView.findViewById(R.id.setAddress);
            if (setAddress == null) {
                break missingId;
            }

            missingId = "sfzh";
            TextView sfzh = rootView.findViewById(R.id.sfzh);
            if (sfzh == null) {
                break missingId;
            }

            missingId = "sfzhLayout";
            LinearLayout sfzhLayout = rootView.findViewById(R.id.sfzhLayout);
            if (sfzhLayout == null) {
                break missingId;
            }

            missingId = "showID";
            ImageView showID = rootView.findViewById(R.id.showID);
            if (showID == null) {
                break missingId;
            }

            missingId = "signOut";
            Button signOut = rootView.findViewById(R.id.signOut);
            if (signOut == null) {
                break missingId;
            }

            missingId = "studentBj";
            // The resource ID student_bj maps to the field studentBj. A failure reports the field
            // name, not the resource name.
            LinearLayout studentBj = rootView.findViewById(R.id.student_bj);
            if (studentBj == null) {
                break missingId;
            }

            missingId = "studentBjText";
            TextView studentBjText = rootView.findViewById(R.id.student_bj_text);
            if (studentBjText == null) {
                break missingId;
            }

            missingId = "studentTitle";
            TextView studentTitle = rootView.findViewById(R.id.studentTitle);
            if (studentTitle == null) {
                break missingId;
            }

            missingId = "titleLayout";
            // This view is typed as a plain View because only its existence is checked here. Its
            // children are resolved by the nested binding below.
            View titleLayout = rootView.findViewById(R.id.titleLayout);
            if (titleLayout == null) {
                break missingId;
            }
            // The nested binding is built only after the null check above. Any exception thrown by
            // PublicTitleLayoutBinding.bind propagates out of this method, and no
            // ActivityUserInfoBinding is created.
            PublicTitleLayoutBinding binding_titleLayout = PublicTitleLayoutBinding.bind(titleLayout);

            // The arguments must follow the constructor's parameter order. Many neighbouring
            // parameters share the type TextView or LinearLayout, so swapping two of them would
            // still compile but would wire the wrong views to the fields.
            return new ActivityUserInfoBinding((LinearLayout) rootView, address, carInfo, cardNum,
                    flowLayout, gender, headLayout, headPortrait, identity, noRole, roleList,
                    select, setAddress, sfzh, sfzhLayout, showID, signOut, studentBj, studentBjText,
                    studentTitle, binding_titleLayout);
        }
        // The code reaches this throw only through a break from one of the twenty checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
