/*
 * Gives typed access to the content and ok TextViews under a FrameLayout root. inflate builds the
 * tree and passes it to bind. bind looks each view up in order and throws NullPointerException
 * naming the first one that is absent.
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

public final class ActivityLogoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView ok;

  private ActivityLogoutBinding(@NonNull FrameLayout rootView, @NonNull TextView content,
      @NonNull TextView ok) {
    this.rootView = rootView;
    this.content = content;
    this.ok = ok;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; the view joins it through the addView below, so
    // attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // The lookups run content, then ok. If content is absent the block exits at once and the
    // message names content, even when ok is also missing.
    missing: {
      missingId = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missing;
      }

      missingId = "ok";
      TextView ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missing;
      }

      // rootView must be a FrameLayout, or this cast throws after both lookups have succeeded.
      return new ActivityLogoutBinding((FrameLayout) rootView, content, ok);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
