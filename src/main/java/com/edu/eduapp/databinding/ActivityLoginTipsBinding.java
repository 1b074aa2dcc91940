/*
 * Gives typed access to four TextViews (cancel, content, define, title) under a FrameLayout root,
 * so callers use fields instead of repeated view lookups. Both inflate overloads build the view
 * tree and hand it to bind. bind finds each child by ID and fails fast, naming the first one it
 * cannot find. bind can also be called directly on a tree that was inflated elsewhere.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ActivityLoginTipsBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as FrameLayout, so callers get the concrete root without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView define;

  @NonNull
  public final TextView title;

  private ActivityLoginTipsBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView content, @NonNull TextView define, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.define = define;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still passing parent lets the parent supply suitable layout params
    // without the inflater attaching the view. The addView below does the attaching, so a caller
    // passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginTipsBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step sets missingId before searching, so a break leaves the name of the view not found.
    // For example, a tree lacking define exits with "Missing required view with ID: define", and
    // title is never searched.
    missing: {
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missing;
      }

      missingId = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missing;
      }

      missingId = "define";
      TextView define = rootView.findViewById(R.id.define);
      if (define == null) {
        break missing;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missing;
      }

      // rootView must be a FrameLayout; any other root type throws ClassCastException here, even
      // when all four children were found.
      return new ActivityLoginTipsBinding((FrameLayout) rootView, cancel, content, define, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
