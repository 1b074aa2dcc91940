/*
 * Binds dialog_viewpager_view, whose LinearLayout root holds a noticeItem LinearLayout, a
 * QMUIRadiusImageView named picture, and the subName and title text views. inflate builds the tree
 * and calls bind, which looks up the four ids in order. The binding is built only if all four are
 * present; otherwise a NullPointerException carries the first missing id. Unlike most sibling
 * bindings, the root here is a LinearLayout, not a FrameLayout.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class DialogViewpagerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noticeItem;

  @NonNull
  public final QMUIRadiusImageView picture;

  @NonNull
  public final TextView subName;

  @NonNull
  public final TextView title;

  private DialogViewpagerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noticeItem, @NonNull QMUIRadiusImageView picture,
      @NonNull TextView subName, @NonNull TextView title) {
    this.rootView = rootView;
    this.noticeItem = noticeItem;
    this.picture = picture;
    this.subName = subName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewpagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewpagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached while passing parent gives the root layout params from parent. Attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_viewpager_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewpagerViewBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is updated just before each lookup, so on a break it names the failing one. For
    // example, with noticeItem and picture present but subName absent, the message ends in
    // "subName".
    missingId: {
      missingId = "noticeItem";
      LinearLayout noticeItem = rootView.findViewById(R.id.noticeItem);
      if (noticeItem == null) {
        break missingId;
      }

      missingId = "picture";
      // The assignment casts the found view to QMUIRadiusImageView. A different view class under
      // this id throws a ClassCastException.
      QMUIRadiusImageView picture = rootView.findViewById(R.id.picture);
      if (picture == null) {
        break missingId;
      }

      missingId = "subName";
      TextView subName = rootView.findViewById(R.id.subName);
      if (subName == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only with every child found. The root must be a LinearLayout for this cast.
      return new DialogViewpagerViewBinding((LinearLayout) rootView, noticeItem, picture, subName,
          title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
