/*
 * Wraps the alumni_forward_release_mp_layout resource in an object with typed references to its
 * LinearLayout root and three descendants. The inflate overloads build the tree and delegate to
 * bind, which checks forwardMp, mp_picture and mp_title in that order and refuses to build a
 * partial binding.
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

public final class AlumniForwardReleaseMpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout forwardMp;

  @NonNull
  public final ImageView mpPicture;

  @NonNull
  public final TextView mpTitle;

  private AlumniForwardReleaseMpLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout forwardMp, @NonNull ImageView mpPicture, @NonNull TextView mpTitle) {
    this.rootView = rootView;
    this.forwardMp = forwardMp;
    this.mpPicture = mpPicture;
    this.mpTitle = mpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlumniForwardReleaseMpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlumniForwardReleaseMpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alumni_forward_release_mp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlumniForwardReleaseMpLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so a missing view can be named in the exception.
    String missingId;
    missingId: {
      missingId = "forwardMp";
      LinearLayout forwardMp = rootView.findViewById(R.id.forwardMp);
      if (forwardMp == null) {
        break missingId;
      }

      missingId = "mpPicture";
      ImageView mpPicture = rootView.findViewById(R.id.mp_picture);
      if (mpPicture == null) {
        break missingId;
      }

      missingId = "mpTitle";
      TextView mpTitle = rootView.findViewById(R.id.mp_title);
      if (mpTitle == null) {
        break missingId;
      }

      return new AlumniForwardReleaseMpLayoutBinding((LinearLayout) rootView, forwardMp, mpPicture,
          mpTitle);
    }
    // The thrown name follows the Java fields, so a missing mp_title is reported as mpTitle.
    // Because the checks stop at the first null, only one missing view is reported per call even
    // when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
