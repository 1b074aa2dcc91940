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

/**
 * A view binding class for the layout {@code public_title2_layout.xml}.
 *
 * <p>This class provides compile-time binding of views in the layout. The variable names in the
 * class provide access to any view in the layout that has an ID. While blank IDs are omitted
 * from the class, there may be views in the layout that cannot be bound to variables that do not
 * have an ID associated with them.
 */
public final class PublicTitle2LayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot() returns this same instance every time.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final TextView title;

  private PublicTitle2LayoutBinding(
      @NonNull FrameLayout rootView,
      @NonNull TextView leftBtn,
      @NonNull TextView rightBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static PublicTitle2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicTitle2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the parent is used only for layout params;
    // attaching happens below, so the root is never added twice.
    View root = inflater.inflate(R.layout.public_title2_layout, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicTitle2LayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, so the exception reports the first one
    // that is missing.
    String missingId;
    // Any null lookup breaks out of this block and skips the constructor call, so a binding never
    // holds a null view.
    missingId: {
      missingId = "leftBtn";
      TextView leftBtn = (TextView) rootView.findViewById(R.id.left_btn);
      if (leftBtn == null) {
        break missingId;
      }

      missingId = "rightBtn";
      TextView rightBtn = (TextView) rootView.findViewById(R.id.right_btn);
      if (rightBtn == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new PublicTitle2LayoutBinding((FrameLayout) rootView, leftBtn, rightBtn, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
