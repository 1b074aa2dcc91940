/*
 * Holds typed references to the views of the activity_chat layout, whose top view is the app's
 * MyLinearLayout. getRoot returns the private root field. The public rootView field is a separate
 * lookup of the view with ID root_view. inflate builds the tree, and bind must find all five views
 * before the private constructor runs.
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

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; this is not the same field as the public rootView below.
   */
  @NonNull
  private final MyLinearLayout root;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRight2;

  /**
   * Found by ID root_view. findViewById checks the view it is called on first, so this is the same
   * object as root when the top view carries that ID, and a descendant otherwise.
   */
  @NonNull
  public final MyLinearLayout rootView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ActivityChatBinding(@NonNull MyLinearLayout root, @NonNull ImageView imgBack,
      @NonNull ImageView imgRight2, @NonNull MyLinearLayout rootView, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.root = root;
    this.imgBack = imgBack;
    this.imgRight2 = imgRight2;
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "imgBack";
      ImageView imgBack = (ImageView) rootView.findViewById(R.id.img_back);
      if (imgBack == null) {
        break missingId;
      }

      missingId = "imgRight2";
      ImageView imgRight2 = (ImageView) rootView.findViewById(R.id.img_right2);
      if (imgRight2 == null) {
        break missingId;
      }

      missingId = "rootView";
      // Stored as rootView2 because the parameter rootView already names the top view; the name
      // reported on failure stays rootView.
      MyLinearLayout rootView2 = (MyLinearLayout) rootView.findViewById(R.id.root_view);
      if (rootView2 == null) {
        break missingId;
      }

      missingId = "subTitle";
      TextView subTitle = (TextView) rootView.findViewById(R.id.sub_title);
      if (subTitle == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The first argument is the top view cast to MyLinearLayout, which throws ClassCastException
      // if the layout's root is another type.
      return new ActivityChatBinding((MyLinearLayout) rootView, imgBack, imgRight2, rootView2,
          subTitle, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
