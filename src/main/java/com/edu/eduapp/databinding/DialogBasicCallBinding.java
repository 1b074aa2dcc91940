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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * A view binding for dialog_basic_call resource file.
 */
public final class DialogBasicCallBinding implements ViewBinding {

  /**
   * Root view of the inflated layout; bind casts the given view to LinearLayout, so a different
   * root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding field for the callTel view.
   */
  @NonNull
  public final TextView callTel;

  /**
   * Binding field for the cancel view.
   */
  @NonNull
  public final ShapeTextView cancel;

  /**
   * Binding field for the copyTel view.
   */
  @NonNull
  public final TextView copyTel;

  /**
   * Binding field for the forward view.
   */
  @NonNull
  public final ShapeLinearLayout forward;

  private DialogBasicCallBinding(@NonNull LinearLayout rootView, @NonNull TextView callTel,
      @NonNull ShapeTextView cancel, @NonNull TextView copyTel,
      @NonNull ShapeLinearLayout forward) {
    this.rootView = rootView;
    this.callTel = callTel;
    this.cancel = cancel;
    this.copyTel = copyTel;
    this.forward = forward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding without a parent.
   */
  @NonNull
  public static DialogBasicCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding and optionally assign it as the parent's child.
   */
  @NonNull
  public static DialogBasicCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching
    // happens below, once.
    View root = inflater.inflate(R.layout.dialog_basic_call, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the view hierarchy of an existing View.
   */
  @NonNull
  public static DialogBasicCallBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Labeled block: each missing view breaks out with missingId set, so one throw names the first
    // absent view in lookup order.
    missingId: {
      id = R.id.callTel;
      missingId = "callTel";
      TextView callTel = rootView.findViewById(id);
      if (callTel == null) {
        break missingId;
      }

      id = R.id.cancel;
      missingId = "cancel";
      ShapeTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.copyTel;
      missingId = "copyTel";
      TextView copyTel = rootView.findViewById(id);
      if (copyTel == null) {
        break missingId;
      }

      id = R.id.forward;
      missingId = "forward";
      ShapeLinearLayout forward = rootView.findViewById(id);
      if (forward == null) {
        break missingId;
      }

      // Only reached when all four views were found, so every non-null field holds a real view.
      return new DialogBasicCallBinding((LinearLayout) rootView, callTel, cancel, copyTel, forward);
    }
    // Message uses the field name, for example "Missing required view with ID: copyTel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
