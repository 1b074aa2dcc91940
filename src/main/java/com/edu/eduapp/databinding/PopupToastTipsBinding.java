/*
 * Binds the popup_toast_tips layout, exposing its FrameLayout root and the textContent
 * ShapeTextView. The inflate overloads end in bind, which returns a binding only when textContent
 * is found under the given root.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.hjq.shape.view.ShapeTextView;

public final class PopupToastTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView textContent;

  private PopupToastTipsBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView textContent) {
    this.rootView = rootView;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupToastTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupToastTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after a detached inflate keeps the returned root equal to the layout root,
    // not the parent.
    View root = inflater.inflate(R.layout.popup_toast_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupToastTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "textContent";
      // The search is limited to rootView and its descendants, so an R.id.textContent in another
      // layout on screen is never picked up.
      ShapeTextView textContent = rootView.findViewById(R.id.textContent);
      if (textContent == null) {
        break missingId;
      }

      // Any non-FrameLayout root throws ClassCastException here.
      return new PopupToastTipsBinding((FrameLayout) rootView, textContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
