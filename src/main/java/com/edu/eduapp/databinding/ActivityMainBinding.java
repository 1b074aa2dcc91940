/*
 * Binds a LinearLayout screen holding an inner LinearLayout and a FrameLayout. inflate builds the
 * tree and hands it to bind. bind finds both children and throws NullPointerException naming the
 * first one it cannot find.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout labeled;

  @NonNull
  public final FrameLayout mainContent;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout labeled,
      @NonNull FrameLayout mainContent) {
    this.rootView = rootView;
    this.labeled = labeled;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; the view is attached by addView below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // labeled is searched before mainContent. The message uses the field name, so a missing
    // R.id.main_content yields "Missing required view with ID: mainContent".
    missing: {
      missingId = "labeled";
      LinearLayout labeled = rootView.findViewById(R.id.labeled);
      if (labeled == null) {
        break missing;
      }

      missingId = "mainContent";
      FrameLayout mainContent = rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
        break missing;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, labeled, mainContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
