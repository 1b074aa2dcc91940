/*
 * Wraps the popup_label_item layout, whose root is itself a QMUIRoundButton, so the binding holds
 * nothing but that root. Both inflate overloads end in bind, which performs no child lookups.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class PopupLabelItemBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundButton rootView;

  private PopupLabelItemBinding(@NonNull QMUIRoundButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QMUIRoundButton getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the returned root equal to the button rather than the
    // parent.
    View root = inflater.inflate(R.layout.popup_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLabelItemBinding bind(@NonNull View rootView) {
    // Null is the only failure checked here; a non-null root of another type fails with
    // ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupLabelItemBinding((QMUIRoundButton) rootView);
  }
}
