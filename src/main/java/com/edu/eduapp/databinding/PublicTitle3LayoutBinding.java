package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

/**
 * A view binding class for the layout {@code public_title3_layout.xml}.
 *
 * <p>This class provides compile-time binding of views in the layout. The variable names in the
 * class provide access to any view in the layout that has an ID. While blank IDs are omitted
 * from the class, there may be views in the layout that cannot be bound to variables that do not
 * have an ID associated with them.
 */
public final class PublicTitle3LayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot() returns this same instance every time.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final TextView title;

  private PublicTitle3LayoutBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView imgBack,
      @NonNull ImageView rightBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rightBtn = rightBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicTitle3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicTitle3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it is added
    // explicitly below, and a null parent then throws.
    View root = inflater.inflate(R.layout.public_title3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicTitle3LayoutBinding bind(@NonNull View rootView) {
    // Records the field name before each lookup, so the exception names the first view in the
    // order imgBack, rightBtn, title that is absent.
    String missingId;
    missingId: {
      missingId = "imgBack";
      ImageView imgBack = (ImageView) rootView.findViewById(R.id.img_back);
      if (imgBack == null) {
        break missingId;
      }

      missingId = "rightBtn";
      // Unlike the title2 layout, right_btn here is cast to ImageView; a TextView with this ID
      // causes a ClassCastException.
      ImageView rightBtn = (ImageView) rootView.findViewById(R.id.right_btn);
      if (rightBtn == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new PublicTitle3LayoutBinding((FrameLayout) rootView, imgBack, rightBtn, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
