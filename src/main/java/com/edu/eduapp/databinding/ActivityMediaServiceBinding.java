/*
 * Binds a LinearLayout screen made of the app's BaseLoadingView, a RecyclerView and a TitleLayout.
 * inflate builds the tree and passes it to bind. bind looks the three views up in field order,
 * returns the binding when all exist, and throws naming the first one absent.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseLoadingView;
import com.edu.eduapp.widget.TitleLayout;

public final class ActivityMediaServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleLayout titleLayout;

  private ActivityMediaServiceBinding(@NonNull LinearLayout rootView,
      @NonNull BaseLoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull TitleLayout titleLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params without attaching; addView below attaches only when
    // asked, so true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_media_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaServiceBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run loadingView, recyclerView, titleLayout. For example, a tree with only the list
    // present fails at loadingView, before the list is searched.
    missing: {
      missingId = "loadingView";
      // findViewById is generic, so a view with this ID but another type fails with
      // ClassCastException at this assignment rather than taking the null path.
      BaseLoadingView loadingView = rootView.findViewById(R.id.loadingView);
      if (loadingView == null) {
        break missing;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missing;
      }

      missingId = "titleLayout";
      TitleLayout titleLayout = rootView.findViewById(R.id.titleLayout);
      if (titleLayout == null) {
        break missing;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMediaServiceBinding((LinearLayout) rootView, loadingView, recyclerView,
          titleLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
