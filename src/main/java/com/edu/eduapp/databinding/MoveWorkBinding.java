/*
 * Binds the move_work layout: a LinearLayout root holding floatLayout and two QMUIAlphaImageButton
 * views, backH5 and refreshH5. inflate inflates the layout and passes the root to bind. bind looks
 * up the three views by ID and builds the binding, and it can also be called on a tree inflated
 * elsewhere.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

/**
 * This class contains references to the views in the layout file, allowing code
 * to access them without the use of {@code findViewById}.
 */
public final class MoveWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIAlphaImageButton backH5;

  @NonNull
  public final LinearLayout floatLayout;

  @NonNull
  public final QMUIAlphaImageButton refreshH5;

  private MoveWorkBinding(@NonNull LinearLayout rootView, @NonNull QMUIAlphaImageButton backH5,
      @NonNull LinearLayout floatLayout, @NonNull QMUIAlphaImageButton refreshH5) {
    this.rootView = rootView;
    this.backH5 = backH5;
    this.floatLayout = floatLayout;
    this.refreshH5 = refreshH5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.move_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveWorkBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported after the block.
    String id;
    // Lookups run in the order backH5, floatLayout, refreshH5. If backH5 is present but
    // floatLayout is not, the exception names floatLayout and refreshH5 is never looked up.
    missingId: {
      id = "backH5";
      QMUIAlphaImageButton backH5 = (QMUIAlphaImageButton) rootView.findViewById(R.id.backH5);
      if (backH5 == null) {
        break missingId;
      }

      id = "floatLayout";
      LinearLayout floatLayout = (LinearLayout) rootView.findViewById(R.id.floatLayout);
      if (floatLayout == null) {
        break missingId;
      }

      id = "refreshH5";
      QMUIAlphaImageButton refreshH5 = (QMUIAlphaImageButton) rootView.findViewById(R.id.refreshH5);
      if (refreshH5 == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last, so a root of another class fails with
      // ClassCastException only after all three views were found.
      return new MoveWorkBinding((LinearLayout) rootView, backH5, floatLayout, refreshH5);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
