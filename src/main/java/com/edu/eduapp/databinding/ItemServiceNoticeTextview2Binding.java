/*
 * Inflates or wraps a view tree whose root is a LinearLayout and finds two TextViews in it,
 * noticeText1 and noticeText2. Both inflate overloads end in bind, and bind is the only caller of
 * the private constructor, so every instance holds non-null views found under one root.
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

public final class ItemServiceNoticeTextview2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeText1;

  @NonNull
  public final TextView noticeText2;

  private ItemServiceNoticeTextview2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView noticeText1, @NonNull TextView noticeText2) {
    this.rootView = rootView;
    this.noticeText1 = noticeText1;
    this.noticeText2 = noticeText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceNoticeTextview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceNoticeTextview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the new root itself rather than the parent,
    // while a non-null parent still supplies layout parameters; attaching by hand afterwards keeps
    // that root for bind. A true flag needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_service_notice_textview_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceNoticeTextview2Binding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each failed lookup breaks out of this labeled block with missingId naming that view, so the
    // single throw below reports which one was absent; if noticeText1 is found but noticeText2 is
    // not, the message ends in "noticeText2".
    missingId: {
      missingId = "noticeText1";
      TextView noticeText1 = rootView.findViewById(R.id.noticeText1);
      if (noticeText1 == null) {
        break missingId;
      }

      missingId = "noticeText2";
      TextView noticeText2 = rootView.findViewById(R.id.noticeText2);
      if (noticeText2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new ItemServiceNoticeTextview2Binding((LinearLayout) rootView, noticeText1,
          noticeText2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
