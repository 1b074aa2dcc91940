/*
 * Wraps the alumni_forward_layout_2 resource in an object with typed references to its
 * LinearLayout root and four descendants, one of them a NineGridTestLayout. Inflation goes through
 * the inflate overloads to bind, which looks up the four children in order and throws on the first
 * absent one, so the public fields are never null once an instance exists.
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
import com.edu.eduapp.widget.ninegrid.NineGridTestLayout;

public final class AlumniForwardLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forwardContent;

  @NonNull
  public final LinearLayout forwardLayout;

  @NonNull
  public final LinearLayout forwardMp;

  @NonNull
  public final NineGridTestLayout forwardNineGridLayout;

  /**
   * Private, so the only way to get an instance is through bind or the inflate overloads that end
   * in it.
   */
  private AlumniForwardLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView forwardContent, @NonNull LinearLayout forwardLayout,
      @NonNull LinearLayout forwardMp, @NonNull NineGridTestLayout forwardNineGridLayout) {
    this.rootView = rootView;
    this.forwardContent = forwardContent;
    this.forwardLayout = forwardLayout;
    this.forwardMp = forwardMp;
    this.forwardNineGridLayout = forwardNineGridLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlumniForwardLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's
    // layout_* attributes in the XML are dropped; use the three-argument overload with the future
    // container when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlumniForwardLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alumni_forward_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlumniForwardLayout2Binding bind(@NonNull View rootView) {
    // Each lookup records its view name first so a missing view can be named in the exception.
    String missingId;
    missingId: {
      missingId = "forwardContent";
      TextView forwardContent = rootView.findViewById(R.id.forwardContent);
      if (forwardContent == null) {
        break missingId;
      }

      missingId = "forwardLayout";
      LinearLayout forwardLayout = rootView.findViewById(R.id.forwardLayout);
      if (forwardLayout == null) {
        break missingId;
      }

      missingId = "forwardMp";
      LinearLayout forwardMp = rootView.findViewById(R.id.forwardMp);
      if (forwardMp == null) {
        break missingId;
      }

      missingId = "forwardNineGridLayout";
      NineGridTestLayout forwardNineGridLayout = rootView.findViewById(R.id.forwardNineGridLayout);
      if (forwardNineGridLayout == null) {
        break missingId;
      }

      return new AlumniForwardLayout2Binding((LinearLayout) rootView, forwardContent,
          forwardLayout, forwardMp, forwardNineGridLayout);
    }
    // Reached only through a break; the NullPointerException text ends with the field name of the
    // first view that was not found, for example forwardMp if forwardContent and forwardLayout
    // were both present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
