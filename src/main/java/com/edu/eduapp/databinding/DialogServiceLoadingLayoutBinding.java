/*
 * Binds the dialog_service_loading_layout layout, a LinearLayout root with one TextView, content.
 * The inflate methods inflate the layout and hand the root to bind, which checks that this single
 * view exists before building the instance.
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

public final class DialogServiceLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  private DialogServiceLoadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; it is added to the parent only on request, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_service_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceLoadingLayoutBinding bind(@NonNull View rootView) {
    // A single lookup with no labeled block; a null result throws with the message naming content.
    TextView content = rootView.findViewById(R.id.content);
    if (content == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("content"));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new DialogServiceLoadingLayoutBinding((LinearLayout) rootView, content);
  }
}
