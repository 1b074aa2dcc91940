/*
 * Binds the dialog_service_card_add_layout layout: a LinearLayout root holding an ImageView,
 * closeDialog, and a RecyclerView. Both inflate methods inflate the layout and hand the root to
 * bind, which can also be called with a view inflated elsewhere. bind only locates and stores the
 * two views; it sets no adapter, layout manager or listener, so the caller must configure
 * recyclerView and closeDialog before the list shows anything or the close view reacts.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class DialogServiceCardAddLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogServiceCardAddLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeDialog, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceCardAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container layout parameters and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceCardAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; attaching is manual and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_service_card_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceCardAddLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    // closeDialog is checked before recyclerView, so a layout missing both reports closeDialog
    // only.
    missingId: {
      missingId = "closeDialog";
      ImageView closeDialog = rootView.findViewById(R.id.closeDialog);
      if (closeDialog == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException.
      return new DialogServiceCardAddLayoutBinding((LinearLayout) rootView, closeDialog,
          recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
