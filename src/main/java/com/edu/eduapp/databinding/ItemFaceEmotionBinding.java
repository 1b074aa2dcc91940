/*
 * Wraps a layout whose root is itself an ImageView with no child views. bind therefore does no id
 * lookups: it checks the root for null and casts it. Both inflate overloads build the view from
 * R.layout.item_face_emotion and pass it to bind.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ItemFaceEmotionBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemFaceEmotionBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_face_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceEmotionBinding bind(@NonNull View rootView) {
    // This null check is bind's only check. A non-null view that is not an ImageView gets past it
    // and throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFaceEmotionBinding((ImageView) rootView);
  }
}
