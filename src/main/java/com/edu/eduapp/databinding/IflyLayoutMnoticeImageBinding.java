/*
 * Binds the ifly_layout_mnotice_image layout, a RelativeLayout root holding a single ImageView.
 * Inflation goes through bind, which resolves that one child and returns a binding, or throws if
 * it is absent.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class IflyLayoutMnoticeImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iflyMnoticeImageContainer;

  /**
   * Private, so the only way to get an instance is through bind after its lookup has succeeded.
   */
  private IflyLayoutMnoticeImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iflyMnoticeImageContainer) {
    this.rootView = rootView;
    this.iflyMnoticeImageContainer = iflyMnoticeImageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IflyLayoutMnoticeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IflyLayoutMnoticeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ifly_layout_mnotice_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup the labeled block can exit only one way, so a failure always reports
   * iflyMnoticeImageContainer, the field name rather than the resource ID
   * ifly_mnotice_image_container.
   */
  @NonNull
  public static IflyLayoutMnoticeImageBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "iflyMnoticeImageContainer";
      ImageView iflyMnoticeImageContainer = rootView.findViewById(R.id.ifly_mnotice_image_container);
      if (iflyMnoticeImageContainer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new IflyLayoutMnoticeImageBinding((RelativeLayout) rootView, iflyMnoticeImageContainer
          );
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
