/*
 * Wraps the app policy layout, whose one required child is a WebView from the imported web SDK.
 * Inflating passes the root to bind, which finds that child, casts the root to LinearLayout, and
 * throws a NullPointerException naming "content" if the child is absent.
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
import com.tencent.smtt.sdk.WebView;

public final class ActivityAppPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView content;

  private ActivityAppPolicyBinding(@NonNull LinearLayout rootView, @NonNull WebView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens separately, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppPolicyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.content;
      // The lookup is typed to the SDK's WebView, so the view with ID content in the layout must
      // be that class; a platform WebView under this ID would fail the assignment with a
      // ClassCastException.
      WebView content = rootView.findViewById(id);
      if (content == null) {
        missingName = "content";
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityAppPolicyBinding((LinearLayout) rootView, content);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
