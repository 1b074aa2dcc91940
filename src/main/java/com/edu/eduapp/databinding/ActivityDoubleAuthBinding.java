/*
 * Gives typed access to the activity_double_auth layout, exposing its RecyclerView and
 * WHeightWebView. Either inflate overload builds the tree and passes its root to bind. bind looks
 * up recyclerView and then webViewPage, and throws a NullPointerException naming the first one
 * that is absent.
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
import com.edu.eduapp.function.login.twice.WHeightWebView;

public final class ActivityDoubleAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WHeightWebView webViewPage;

  /**
   * Private; bind is the only caller, and it passes the two views only after finding both.
   */
  private ActivityDoubleAuthBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull WHeightWebView webViewPage) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.webViewPage = webViewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoubleAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoubleAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation so the root comes back for bind; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_double_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoubleAuthBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent
    String missingId;
    missingId: {
      // recyclerView is checked first, so if both views are absent only recyclerView is named in
      // the exception.
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "webViewPage";
      WHeightWebView webViewPage = rootView.findViewById(R.id.webViewPage);
      if (webViewPage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type ends in a
      // ClassCastException here.
      return new ActivityDoubleAuthBinding((LinearLayout) rootView, recyclerView, webViewPage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
