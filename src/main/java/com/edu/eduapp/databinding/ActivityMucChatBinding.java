/*
 * Binds the activity_muc_chat layout, whose root is a MyLinearLayout. It exposes a back image, two
 * right-hand controls, a person_num text, a title and the view with id root_view. bind checks six
 * ids in field order and either returns a fully populated holder or throws, naming the first
 * missing field. The holder keeps two root references: rootView_ is what getRoot returns, and
 * rootView is whatever is found under R.id.root_view.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.MyLinearLayout;

public final class ActivityMucChatBinding implements ViewBinding {
  @NonNull
  private final MyLinearLayout rootView_;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRight2;

  /**
   * Declared as a TextView despite its img prefix, and bind looks it up as one.
   */
  @NonNull
  public final TextView imgRight3;

  @NonNull
  public final TextView personNum;

  @NonNull
  public final MyLinearLayout rootView;

  @NonNull
  public final TextView title;

  private ActivityMucChatBinding(@NonNull MyLinearLayout rootView_, @NonNull ImageView imgBack,
      @NonNull ImageView imgRight2, @NonNull TextView imgRight3, @NonNull TextView personNum,
      @NonNull MyLinearLayout rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.imgBack = imgBack;
    this.imgRight2 = imgRight2;
    this.imgRight3 = imgRight3;
    this.personNum = personNum;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMucChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMucChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_muc_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMucChatBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is not found
    String missingId;
    missingId: {
      missingId = "imgBack";
      ImageView imgBack = rootView.findViewById(R.id.img_back);
      if (imgBack == null) {
        break missingId;
      }

      missingId = "imgRight2";
      ImageView imgRight2 = rootView.findViewById(R.id.img_right2);
      if (imgRight2 == null) {
        break missingId;
      }

      missingId = "imgRight3";
      TextView imgRight3 = rootView.findViewById(R.id.img_right3);
      if (imgRight3 == null) {
        break missingId;
      }

      missingId = "personNum";
      TextView personNum = rootView.findViewById(R.id.person_num);
      if (personNum == null) {
        break missingId;
      }

      missingId = "rootView";
      // The local is named rootLayout because the parameter already uses the name rootView.
      // findViewById also matches the view it is called on, so if the root itself carries
      // root_view, rootView_ and rootView refer to the same object.
      MyLinearLayout rootLayout = rootView.findViewById(R.id.root_view);
      if (rootLayout == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The outer root is cast to MyLinearLayout. Any other root type throws ClassCastException,
      // but only after all six lookups have succeeded.
      return new ActivityMucChatBinding((MyLinearLayout) rootView, imgBack, imgRight2, imgRight3,
          personNum, rootLayout, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
