/*
 * Wraps the alumni_forward_release_layout resource in an object holding its LinearLayout root and
 * three typed descendants. Callers either inflate the resource here or pass an existing tree to
 * bind; both paths end in the same ordered lookups, and an instance is created only when all three
 * are present.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class AlumniForwardReleaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout forwardBackground;

  @NonNull
  public final TextView forwardContent;

  @NonNull
  public final ImageView forwardPicture;

  private AlumniForwardReleaseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout forwardBackground, @NonNull TextView forwardContent,
      @NonNull ImageView forwardPicture) {
    this.rootView = rootView;
    this.forwardBackground = forwardBackground;
    this.forwardContent = forwardContent;
    this.forwardPicture = forwardPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlumniForwardReleaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlumniForwardReleaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added with addView only after inflation, so the
    // parent gets the root as its last child and the returned binding still points at the root,
    // not the parent.
    View root = inflater.inflate(R.layout.alumni_forward_release_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlumniForwardReleaseLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so a missing view can be named in the exception.
    String missingId;
    missingId: {
      missingId = "forwardBackground";
      LinearLayout forwardBackground = rootView.findViewById(R.id.forwardBackground);
      if (forwardBackground == null) {
        break missingId;
      }

      missingId = "forwardContent";
      // The lookup searches the whole subtree under rootView and returns the first view with this
      // ID; a view of another class under the same ID makes the assignment throw
      // ClassCastException instead of being reported as missing.
      TextView forwardContent = rootView.findViewById(R.id.forwardContent);
      if (forwardContent == null) {
        break missingId;
      }

      missingId = "forwardPicture";
      ImageView forwardPicture = rootView.findViewById(R.id.forwardPicture);
      if (forwardPicture == null) {
        break missingId;
      }

      return new AlumniForwardReleaseLayoutBinding((LinearLayout) rootView, forwardBackground,
          forwardContent, forwardPicture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
