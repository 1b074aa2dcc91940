/*
 * Binds the dialog_service_detail_layout layout: a LinearLayout root with two ImageView views, a
 * QMUIAlphaImageButton and two TextView views. Both inflate methods inflate the layout and
 * delegate to bind, which also accepts a view inflated elsewhere. bind searches the root and its
 * descendants for five IDs in a fixed order and throws a NullPointerException naming the first
 * view not found, so every field of a returned instance is non-null. The binding only holds
 * references; filling in text, icons or listeners is left to the caller.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public final class DialogServiceDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final QMUIAlphaImageButton collection;

  @NonNull
  public final TextView define;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final TextView serviceTitle;

  private DialogServiceDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeDialog, @NonNull QMUIAlphaImageButton collection,
      @NonNull TextView define, @NonNull ImageView serviceIcon, @NonNull TextView serviceTitle) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.collection = collection;
    this.define = define;
    this.serviceIcon = serviceIcon;
    this.serviceTitle = serviceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand only when asked; attachToParent true
    // with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_service_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    // Order is closeDialog, collection, define, serviceIcon, serviceTitle. For example, if only
    // serviceIcon is missing, the first three lookups succeed, missingId is then set to
    // serviceIcon, the lookup returns null and the message reads "Missing required view with ID:
    // serviceIcon"; serviceTitle is never searched.
    missingId: {
      missingId = "closeDialog";
      ImageView closeDialog = rootView.findViewById(R.id.closeDialog);
      if (closeDialog == null) {
        break missingId;
      }

      missingId = "collection";
      // The found view is assigned straight to a QMUIAlphaImageButton variable, so a view with
      // this ID of a different type throws ClassCastException rather than being reported as
      // missing.
      QMUIAlphaImageButton collection = rootView.findViewById(R.id.collection);
      if (collection == null) {
        break missingId;
      }

      missingId = "define";
      TextView define = rootView.findViewById(R.id.define);
      if (define == null) {
        break missingId;
      }

      missingId = "serviceIcon";
      ImageView serviceIcon = rootView.findViewById(R.id.serviceIcon);
      if (serviceIcon == null) {
        break missingId;
      }

      missingId = "serviceTitle";
      TextView serviceTitle = rootView.findViewById(R.id.serviceTitle);
      if (serviceTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException.
      return new DialogServiceDetailLayoutBinding((LinearLayout) rootView, closeDialog, collection,
          define, serviceIcon, serviceTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
