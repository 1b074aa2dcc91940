/*
 * Binds the custom_photo_select layout, rooted at a FrameLayout, to a background view and a
 * TextView button. Both inflate overloads create the hierarchy and call bind, which checks the two
 * views in order before constructing the binding.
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

public final class CustomPhotoSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so any view class with the selectBackground id satisfies the lookup
   * and no cast can fail for it.
   */
  @NonNull
  public final View selectBackground;

  @NonNull
  public final TextView selectBtn;

  private CustomPhotoSelectBinding(@NonNull FrameLayout rootView,
      @NonNull View selectBackground, @NonNull TextView selectBtn) {
    this.rootView = rootView;
    this.selectBackground = selectBackground;
    this.selectBtn = selectBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the optional addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.custom_photo_select, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPhotoSelectBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // Shared exit for both lookups: a break leaves missingId naming the view that was not found.
    missingId: {
      missingId = "selectBackground";
      View selectBackground = rootView.findViewById(R.id.selectBackground);
      if (selectBackground == null) {
        break missingId;
      }

      missingId = "selectBtn";
      TextView selectBtn = rootView.findViewById(R.id.selectBtn);
      if (selectBtn == null) {
        break missingId;
      }

      // Reached only with both views present; the root must be a FrameLayout for this cast.
      return new CustomPhotoSelectBinding((FrameLayout) rootView, selectBackground, selectBtn);
    }
    // If selectBackground is found but selectBtn is not, missingId was reassigned to selectBtn
    // just before the failed lookup, so that name is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
