/*
 * Wraps the alumni info screen's layout in an object whose public fields point directly at its
 * child views, so callers skip repeated lookups. Either inflate overload builds the layout and
 * hands the new root to bind. bind finds each required child by resource ID and wraps the included
 * title layout in its own binding. It then casts the root to LinearLayout and builds the instance.
 * The first required child that cannot be found raises a NullPointerException naming that field.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.ielse.view.SwitchView;

import com.edu.eduapp.R;

public final class ActivityAlumniInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchView add;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final ImageView headPortrait;

  @NonNull
  public final SwitchView letter;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout nickNameLay;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView sign;

  @NonNull
  public final LinearLayout signLay;

  @NonNull
  public final LinearLayout systemSetting;

  /**
   * This is the binding of the included title layout, not a plain view, so the title's own
   * children are reached through it rather than through this class.
   */
  @NonNull
  public final PublicTitleLayoutBinding titleLayout;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ActivityAlumniInfoBinding(@NonNull LinearLayout rootView, @NonNull SwitchView add,
      @NonNull RelativeLayout headLayout, @NonNull ImageView headPortrait,
      @NonNull SwitchView letter, @NonNull TextView nickName, @NonNull LinearLayout nickNameLay,
      @NonNull ImageView select, @NonNull TextView sign, @NonNull LinearLayout signLay,
      @NonNull LinearLayout systemSetting, @NonNull PublicTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.add = add;
    this.headLayout = headLayout;
    this.headPortrait = headPortrait;
    this.letter = letter;
    this.nickName = nickName;
    this.nickNameLay = nickNameLay;
    this.select = select;
    this.sign = sign;
    this.signLay = signLay;
    this.systemSetting = systemSetting;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the LinearLayout that bind received, which is the view a caller hands to
    // setContentView or adds to a container.
    return rootView;
  }

  @NonNull
  public static ActivityAlumniInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlumniInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it; attaching
    // is done by hand so the root, not the parent, is what bind receives. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_alumni_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the root's own subtree, so lookups only see views of this layout.
    return bind(root);
  }

  @NonNull
  public static ActivityAlumniInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.add;
      SwitchView add = rootView.findViewById(id);
      if (add == null) {
        missingName = "add";
        break missingId;
      }

      id = R.id.headLayout;
      RelativeLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        missingName = "headLayout";
        break missingId;
      }

      id = R.id.headPortrait;
      ImageView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        missingName = "headPortrait";
        break missingId;
      }

      id = R.id.letter;
      SwitchView letter = rootView.findViewById(id);
      if (letter == null) {
        missingName = "letter";
        break missingId;
      }

      // The resource ID and the reported name differ: if nick_name is absent, the exception reads
      // "Missing required view with ID: nickName".
      id = R.id.nick_name;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        missingName = "nickName";
        break missingId;
      }

      id = R.id.nickNameLay;
      LinearLayout nickNameLay = rootView.findViewById(id);
      if (nickNameLay == null) {
        missingName = "nickNameLay";
        break missingId;
      }

      id = R.id.select;
      ImageView select = rootView.findViewById(id);
      if (select == null) {
        missingName = "select";
        break missingId;
      }

      id = R.id.sign;
      TextView sign = rootView.findViewById(id);
      if (sign == null) {
        missingName = "sign";
        break missingId;
      }

      id = R.id.signLay;
      LinearLayout signLay = rootView.findViewById(id);
      if (signLay == null) {
        missingName = "signLay";
        break missingId;
      }

      id = R.id.systemSetting;
      LinearLayout systemSetting = rootView.findViewById(id);
      if (systemSetting == null) {
        missingName = "systemSetting";
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        missingName = "titleLayout";
        break missingId;
      }
      // This runs only after the title view was found, so the nested binding always receives a
      // non-null view.
      PublicTitleLayoutBinding binding_titleLayout = PublicTitleLayoutBinding.bind(titleLayout);

      // The root must be a LinearLayout; any other root type fails here with a ClassCastException
      // rather than the missing-view message.
      return new ActivityAlumniInfoBinding((LinearLayout) rootView, add, headLayout, headPortrait,
          letter, nickName, nickNameLay, select, sign, signLay, systemSetting, binding_titleLayout);
    }
    // This is reached only through a break, and every break sets missingName first. If both add
    // and letter are absent, only "add" is reported, because the lookups run in field order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
