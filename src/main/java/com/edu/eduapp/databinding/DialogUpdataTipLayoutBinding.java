/*
 * Binds dialog_updata_tip_layout: a FrameLayout root with two ShapeButton views, cancel and
 * define, and two text views, upDataText and versionName. Both inflate overloads funnel into bind,
 * which resolves the four children in declaration order. bind returns a binding only when all four
 * exist and otherwise throws a NullPointerException naming the first absent id. The buttons are
 * typed as ShapeButton, so the layout must use that class for those ids.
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

public final class DialogUpdataTipLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeButton cancel;

  @NonNull
  public final ShapeButton define;

  @NonNull
  public final TextView upDataText;

  @NonNull
  public final TextView versionName;

  private DialogUpdataTipLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeButton cancel, @NonNull ShapeButton define, @NonNull TextView upDataText,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.define = define;
    this.upDataText = upDataText;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdataTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdataTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but measured against parent's layout params. attachToParent
    // true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.dialog_updata_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdataTipLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // The lookup order is cancel, define, upDataText, versionName. missingId tracks the id being
    // searched, so a break reports that id.
    missingId: {
      missingId = "cancel";
      // findViewById's generic result is cast to ShapeButton on assignment. A view with this id
      // but a different class fails here with a ClassCastException rather than as a missing view.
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

      missingId = "versionName";
      TextView versionName = rootView.findViewById(R.id.versionName);
      if (versionName == null) {
        break missingId;
      }

      // All four children were found. The root must be a FrameLayout for the cast to succeed.
      return new DialogUpdataTipLayoutBinding((FrameLayout) rootView, cancel, define, upDataText,
          versionName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
