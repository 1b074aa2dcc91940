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
 * A view binding class for the layout {@code public_title_layout.xml}.
 *
 * <p>This class provides compile-time binding of views in the layout. The variable names in the
 * class provide access to any view in the layout that has an ID. While blank IDs are omitted
 * from the class, there may be views in the layout that cannot be bound to variables that do not
 * have an ID associated with them.
 */
public final class PublicTitleLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot() returns this same instance every time.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final TextView title;

  private PublicTitleLayoutBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView imgBack,
      @NonNull TextView rightBtn,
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
  public static PublicTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below, only when requested, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.public_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicTitleLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a missing view is reported by its field name: imgBack, rightBtn,
    // or title.
    String missingId;
    missingId: {
      missingId = "imgBack";
      ImageView imgBack = (ImageView) rootView.findViewById(R.id.img_back);
      if (imgBack == null) {
        break missingId;
      }

      missingId = "rightBtn";
      // Here right_btn is a TextView, while the title3 layout uses an ImageView under the same ID.
      // The cast must match this layout.
      TextView rightBtn = (TextView) rootView.findViewById(R.id.right_btn);
      if (rightBtn == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or a ClassCastException is thrown.
      return new PublicTitleLayoutBinding((FrameLayout) rootView, imgBack, rightBtn, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
