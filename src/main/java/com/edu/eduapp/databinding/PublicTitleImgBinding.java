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
 * A view binding class for the layout {@code public_title_img.xml}.
 *
 * <p>This class provides compile-time binding of views in the layout. The variable names in the
 * class provide access to any view in the layout that has an ID. While blank IDs are omitted
 * from the class, there may be views in the layout that cannot be bound to variables that do not
 * have an ID associated with them.
 */
public final class PublicTitleImgBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot() returns this same instance every time.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRight1;

  @NonNull
  public final ImageView imgRight2;

  @NonNull
  public final TextView title;

  private PublicTitleImgBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView imgBack,
      @NonNull ImageView imgRight1,
      @NonNull ImageView imgRight2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgRight1 = imgRight1;
    this.imgRight2 = imgRight2;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and has no container layout params.
   */
  @NonNull
  public static PublicTitleImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicTitleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately so the root is not
    // added twice. A null parent with attachToParent set to true throws.
    View root = inflater.inflate(R.layout.public_title_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicTitleImgBinding bind(@NonNull View rootView) {
    // Lookups run in the order imgBack, imgRight1, imgRight2, title. The first null one stops the
    // search, and its name goes into the exception message.
    String missingId;
    missingId: {
      missingId = "imgBack";
      ImageView imgBack = (ImageView) rootView.findViewById(R.id.img_back);
      if (imgBack == null) {
        break missingId;
      }

      missingId = "imgRight1";
      ImageView imgRight1 = (ImageView) rootView.findViewById(R.id.img_right1);
      if (imgRight1 == null) {
        break missingId;
      }

      missingId = "imgRight2";
      ImageView imgRight2 = (ImageView) rootView.findViewById(R.id.img_right2);
      if (imgRight2 == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout. All four child views are non-null at this point.
      return new PublicTitleImgBinding((FrameLayout) rootView, imgBack, imgRight1, imgRight2,
          title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
