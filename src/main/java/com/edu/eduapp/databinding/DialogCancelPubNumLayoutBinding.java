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
import com.hjq.shape.view.ShapeTextView;

/**
 * A view binding for dialog_cancel_pub_num_layout resource file.
 */
public final class DialogCancelPubNumLayoutBinding implements ViewBinding {

  /**
   * Root of the layout; bind requires the passed view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding field for the cancel view.
   */
  @NonNull
  public final ShapeTextView cancel;

  /**
   * Binding field for the cancelSub view.
   */
  @NonNull
  public final TextView cancelSub;

  private DialogCancelPubNumLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView cancel, @NonNull TextView cancelSub) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelSub = cancelSub;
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
  public static DialogCancelPubNumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding and optionally assign it as the parent's child.
   */
  @NonNull
  public static DialogCancelPubNumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the parent's layout params without
    // attaching twice.
    View root = inflater.inflate(R.layout.dialog_cancel_pub_num_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the view hierarchy of an existing View.
   */
  @NonNull
  public static DialogCancelPubNumLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Views are looked up in field order; the first null one ends the block and is reported by
    // name.
    missingId: {
      id = R.id.cancel;
      missingId = "cancel";
      ShapeTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelSub;
      missingId = "cancelSub";
      TextView cancelSub = rootView.findViewById(id);
      if (cancelSub == null) {
        break missingId;
      }

      // Reached only when both views exist; the root cast fails if the layout root is not a
      // LinearLayout.
      return new DialogCancelPubNumLayoutBinding((LinearLayout) rootView, cancel, cancelSub);
    }
    // For example a layout lacking cancelSub yields "Missing required view with ID: cancelSub".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
