/*
 * Binds the popup_login_label layout, exposing its LinearLayout root, the emptyBtn FrameLayout and
 * the textContent ShapeTextView. Callers either inflate through the static overloads, which end in
 * bind, or bind an existing view. The constructor runs only after both lookups succeed.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.hjq.shape.view.ShapeTextView;

public final class PopupLoginLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout emptyBtn;

  @NonNull
  public final ShapeTextView textContent;

  private PopupLoginLabelBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout emptyBtn,
      @NonNull ShapeTextView textContent) {
    this.rootView = rootView;
    this.emptyBtn = emptyBtn;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLoginLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLoginLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; it receives the view only when
    // attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.popup_login_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLoginLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // emptyBtn is checked first, so if both views are absent the exception names emptyBtn and
    // textContent is never searched.
    missingId: {
      missingId = "emptyBtn";
      FrameLayout emptyBtn = rootView.findViewById(R.id.emptyBtn);
      if (emptyBtn == null) {
        break missingId;
      }

      missingId = "textContent";
      ShapeTextView textContent = rootView.findViewById(R.id.textContent);
      if (textContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new PopupLoginLabelBinding((LinearLayout) rootView, emptyBtn, textContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
