/*
 * Wraps a layout whose root is a single TextView and exposes it as noticeText; the inflate
 * overloads create that layout and pass its root to bind.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ItemServiceNoticeTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView noticeText;

  private ItemServiceNoticeTextviewBinding(@NonNull TextView rootView,
      @NonNull TextView noticeText) {
    this.rootView = rootView;
    this.noticeText = noticeText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceNoticeTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceNoticeTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached after inflation, so bind receives the inflated TextView and not the
    // parent group.
    View root = inflater.inflate(R.layout.item_service_notice_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceNoticeTextviewBinding bind(@NonNull View rootView) {
    // findViewById checks the view it is called on first, and a TextView has no children, so this
    // lookup succeeds only when the root itself carries the noticeText ID; in that case noticeText
    // and rootView are the same object.
    TextView noticeText = rootView.findViewById(R.id.noticeText);
    if (noticeText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("noticeText"));
    }

    return new ItemServiceNoticeTextviewBinding((TextView) rootView, noticeText);
  }
}
