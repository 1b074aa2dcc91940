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

/**
 * A view binding for dialog_forward resource file.
 */
public final class DialogForwardBinding implements ViewBinding {

  /**
   * Root of the layout; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding field for the cancel view.
   */
  @NonNull
  public final TextView cancel;

  /**
   * Binding field for the single_forward view.
   */
  @NonNull
  public final TextView singleForward;

  /**
   * Binding field for the sum_forward view.
   */
  @NonNull
  public final TextView sumForward;

  private DialogForwardBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView singleForward, @NonNull TextView sumForward) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.singleForward = singleForward;
    this.sumForward = sumForward;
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
  public static DialogForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding and optionally assign it as the parent's child.
   */
  @NonNull
  public static DialogForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent params apply; addView below attaches at most once.
    View root = inflater.inflate(R.layout.dialog_forward, parent, false);
    // A true attachToParent with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the view hierarchy of an existing View.
   */
  @NonNull
  public static DialogForwardBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups stop at the first missing view, and missingId holds the camel-case field name.
    missingId: {
      id = R.id.cancel;
      missingId = "cancel";
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.single_forward;
      // The reported name is singleForward even though the resource id is single_forward.
      missingId = "singleForward";
      TextView singleForward = rootView.findViewById(id);
      if (singleForward == null) {
        break missingId;
      }

      id = R.id.sum_forward;
      missingId = "sumForward";
      TextView sumForward = rootView.findViewById(id);
      if (sumForward == null) {
        break missingId;
      }

      // All three views are present here, satisfying the NonNull fields.
      return new DialogForwardBinding((LinearLayout) rootView, cancel, singleForward, sumForward);
    }
    // For example, a layout with no sum_forward view yields "Missing required view with ID:
    // sumForward".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
