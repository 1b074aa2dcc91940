/*
 * Binds the popup label item, a LinearLayout root with a single TextView, so callers reach the
 * label through the labelName field instead of a lookup. inflate builds the tree and bind checks
 * for that one view.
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

public final class ItemPopupLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelName;

  /**
   * Private, so the only way in is bind, which has already verified that the label exists.
   */
  private ItemPopupLabelLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView labelName) {
    this.rootView = rootView;
    this.labelName = labelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popup_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupLabelLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // With one lookup the labeled block has a single exit: a null result breaks to the throw,
    // reporting 'labelName'.
    missingId: {
      missingId = "labelName";
      TextView labelName = (TextView) rootView.findViewById(R.id.labelName);
      if (labelName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemPopupLabelLayoutBinding((LinearLayout) rootView, labelName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
