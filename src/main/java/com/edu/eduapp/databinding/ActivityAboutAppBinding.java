/*
 * Builds the holder either by inflating activity_about_app or from a view that is already
 * inflated. bind looks up each required view by id in a fixed order and stops at the first one
 * that is absent. The nested title bar is wrapped in a PublicTitleLayoutBinding. The root is cast
 * to LinearLayout.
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

/**
 * Binds the views of R.layout.activity_about_app: the title bar, the header rows (content), the
 * list of app details (twoContent) and the version line.
 */
public final class ActivityAboutAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final PublicTitleLayoutBinding titleLayout;

  @NonNull
  public final LinearLayout twoContent;

  private ActivityAboutAppBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersion,
      @NonNull LinearLayout content, @NonNull PublicTitleLayoutBinding titleLayout,
      @NonNull LinearLayout twoContent) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.content = content;
    this.titleLayout = titleLayout;
    this.twoContent = twoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params while still returning the
    // inflated root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAppBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // The labeled block gives a single failure exit: each failed lookup records its name and
    // breaks to the throw, and success returns from inside the block.
    missingId: {
      id = R.id.appVersion;
      TextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        missingName = "appVersion";
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        missingName = "content";
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        missingName = "titleLayout";
        break missingId;
      }
      // The nested binding is built only after titleLayout has been found, so it is never handed
      // null.
      PublicTitleLayoutBinding binding_titleLayout = PublicTitleLayoutBinding.bind(titleLayout);

      id = R.id.twoContent;
      LinearLayout twoContent = rootView.findViewById(id);
      if (twoContent == null) {
        missingName = "twoContent";
        break missingId;
      }

      return new ActivityAboutAppBinding((LinearLayout) rootView, appVersion, content,
          binding_titleLayout, twoContent);
    }
    // Reached only through a break. For example, a layout without appVersion throws "Missing
    // required view with ID: appVersion".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
