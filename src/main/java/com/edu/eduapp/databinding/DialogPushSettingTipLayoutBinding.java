/*
 * Holds typed references to the views of the dialog_push_setting_tip_layout layout: a FrameLayout
 * root, two ShapeButton views and one TextView. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or hand an already inflated view straight to
 * bind. bind looks up each child by ID and throws as soon as one is absent, so an instance only
 * ever exists with all four references set and non-null.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.hjq.shape.view.ShapeButton;

public final class DialogPushSettingTipLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeButton cancel;

  @NonNull
  public final ShapeButton define;

  @NonNull
  public final TextView upDataText;

  private DialogPushSettingTipLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeButton cancel, @NonNull ShapeButton define, @NonNull TextView upDataText) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.define = define;
    this.upDataText = upDataText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushSettingTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout parameters from a
    // container and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushSettingTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout parameters and
    // the root stays the returned view; attaching is then done by hand. attachToParent true
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_push_setting_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushSettingTipLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    // Lookups run in the order cancel, define, upDataText; if both define and upDataText are
    // absent, only define is named because the block exits at the first null.
    missingId: {
      missingId = "cancel";
      ShapeButton cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "define";
      ShapeButton define = rootView.findViewById(R.id.define);
      if (define == null) {
        break missingId;
      }

      missingId = "upDataText";
      TextView upDataText = rootView.findViewById(R.id.upDataText);
      if (upDataText == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; passing a view of another type to bind
      // throws ClassCastException here, after all three lookups have succeeded.
      return new DialogPushSettingTipLayoutBinding((FrameLayout) rootView, cancel, define,
          upDataText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
