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
 * A view binding class for the layout {@code public_title_service.xml}.
 *
 * <p>This class provides compile-time binding of views in the layout. The variable names in the
 * class provide access to any view in the layout that has an ID. While blank IDs are omitted
 * from the class, there may be views in the layout that cannot be bound to variables that do not
 * have an ID associated with them.
 */
public final class PublicTitleServiceBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot() returns this same instance every time. It is distinct
   * from the child field background.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull
  public final FrameLayout background;

  @NonNull
  public final ImageView closeService;

  @NonNull
  public final View diving;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final ImageView moreService;

  @NonNull
  public final TextView title;

  private PublicTitleServiceBinding(
      @NonNull FrameLayout rootView,
      @NonNull FrameLayout background,
      @NonNull ImageView closeService,
      @NonNull View diving,
      @NonNull ImageView goBack,
      @NonNull ImageView moreService,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.closeService = closeService;
    this.diving = diving;
    this.goBack = goBack;
    this.moreService = moreService;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicTitleServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicTitleServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached explicitly below when asked,
    // and then a null parent throws.
    View root = inflater.inflate(R.layout.public_title_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicTitleServiceBinding bind(@NonNull View rootView) {
    // Six lookups run in field order. Whichever is null first ends the block, and its name appears
    // in the exception.
    String missingId;
    missingId: {
      missingId = "background";
      // The background child must be a FrameLayout, separate from the root FrameLayout.
      FrameLayout background = (FrameLayout) rootView.findViewById(R.id.background);
      if (background == null) {
        break missingId;
      }

      missingId = "closeService";
      // These IDs are camelCase, unlike the snake_case IDs in the other title layouts. They must
      // match the layout exactly.
      ImageView closeService = (ImageView) rootView.findViewById(R.id.closeService);
      if (closeService == null) {
        break missingId;
      }

      missingId = "diving";
      // No cast is made, so the diving view may be any View type.
      View diving = rootView.findViewById(R.id.diving);
      if (diving == null) {
        break missingId;
      }

      missingId = "goBack";
      ImageView goBack = (ImageView) rootView.findViewById(R.id.goBack);
      if (goBack == null) {
        break missingId;
      }

      missingId = "moreService";
      ImageView moreService = (ImageView) rootView.findViewById(R.id.moreService);
      if (moreService == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout. All six children are non-null here.
      return new PublicTitleServiceBinding((FrameLayout) rootView, background, closeService, diving,
          goBack, moreService, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
