/*
 * Binds the smart_view_footer_layout layout: a LinearLayout root holding a GifImageView named
 * smartGif and a status text view. inflate creates the tree and bind resolves both children by ID,
 * so a caller gets either both views or an exception.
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

import pl.droidsonroids.gif.GifImageView;

public final class SmartViewFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must declare smartGif as a GifImageView or a subclass, or the implicit cast when
   * bind assigns the lookup result throws ClassCastException.
   */
  @NonNull
  public final GifImageView smartGif;

  @NonNull
  public final TextView status;

  private SmartViewFooterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView smartGif, @NonNull TextView status) {
    this.rootView = rootView;
    this.smartGif = smartGif;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartViewFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartViewFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching, if asked for, happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.smart_view_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartViewFooterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "smartGif";
      GifImageView smartGif = rootView.findViewById(R.id.smartGif);
      if (smartGif == null) {
        break missingId;
      }

      missingId = "status";
      TextView status = rootView.findViewById(R.id.status);
      if (status == null) {
        break missingId;
      }

      // Both lookups succeeded. smartGif is checked before status, so if both are missing the
      // message names smartGif.
      return new SmartViewFooterLayoutBinding((LinearLayout) rootView, smartGif, status);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
