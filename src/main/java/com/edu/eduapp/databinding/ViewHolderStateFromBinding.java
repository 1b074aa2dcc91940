/*
 * Binds the view_holder_state_from layout, whose RelativeLayout root holds an ImageView ivFire, a
 * TextView tvRead and an ImageView unreadImgView. inflate produces the tree and bind checks that
 * all three IDs resolve before building the holder. A holder is therefore never returned with a
 * missing view; the first absent one ends the call with a NullPointerException naming it.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ViewHolderStateFromBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final ImageView unreadImgView;

  private ViewHolderStateFromBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFire,
      @NonNull TextView tvRead, @NonNull ImageView unreadImgView) {
    this.rootView = rootView;
    this.ivFire = ivFire;
    this.tvRead = tvRead;
    this.unreadImgView = unreadImgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderStateFromBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the inflated root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderStateFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_state_from, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderStateFromBinding bind(@NonNull View rootView) {
    int id;
    String name;
    // id and name are updated before each lookup, so after a break they identify exactly the view
    // that failed. For example, a missing tvRead yields "Missing required view with ID: tvRead",
    // and unreadImgView is never searched.
    missingId: {
      id = R.id.iv_fire;
      name = "ivFire";
      // The generic findViewById casts to the declared type at this assignment, so a view with
      // this ID of another class throws ClassCastException here.
      ImageView ivFire = rootView.findViewById(id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.tv_read;
      name = "tvRead";
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.unread_img_view;
      name = "unreadImgView";
      ImageView unreadImgView = rootView.findViewById(id);
      if (unreadImgView == null) {
        break missingId;
      }

      return new ViewHolderStateFromBinding((RelativeLayout) rootView, ivFire, tvRead,
          unreadImgView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
