/*
 * Turns the popup_label_web layout into typed references to its root LinearLayout and four child
 * views: background, close, flowLayout and tipInfo. The inflate overloads end in bind, which looks
 * each child up and builds the binding only when all are present, so every public field is
 * non-null.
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
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class PopupLabelWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final QMUIAlphaImageButton close;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final TextView tipInfo;

  private PopupLabelWebBinding(@NonNull LinearLayout rootView, @NonNull View background,
      @NonNull QMUIAlphaImageButton close, @NonNull TagFlowLayout flowLayout,
      @NonNull TextView tipInfo) {
    this.rootView = rootView;
    this.background = background;
    this.close = close;
    this.flowLayout = flowLayout;
    this.tipInfo = tipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLabelWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLabelWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding the view manually means the layout root, not the
    // parent, is what gets bound.
    View root = inflater.inflate(R.layout.popup_label_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLabelWebBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Each lookup sets missingId before searching, so a break carries that view's name out; for
    // example, a missing flowLayout yields "Missing required view with ID: flowLayout".
    missingId: {
      missingId = "background";
      View background = rootView.findViewById(R.id.background);
      if (background == null) {
        break missingId;
      }

      missingId = "close";
      QMUIAlphaImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "flowLayout";
      TagFlowLayout flowLayout = rootView.findViewById(R.id.flowLayout);
      if (flowLayout == null) {
        break missingId;
      }

      missingId = "tipInfo";
      TextView tipInfo = rootView.findViewById(R.id.tipInfo);
      if (tipInfo == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new PopupLabelWebBinding((LinearLayout) rootView, background, close, flowLayout,
          tipInfo);
    }
    // Only reachable through a break; when every view is found, the method returns above instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
