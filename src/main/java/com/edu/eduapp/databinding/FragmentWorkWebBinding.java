/*
 * Binds the fragment_work_web layout, a FrameLayout root holding a ProgressBar and a WVJBWebView.
 * Both inflate overloads build the hierarchy and hand it to bind. bind looks up the progress bar
 * first and the web view second, and creates the binding only when both exist. The two references
 * are final, so a binding always points at the views present when bind ran.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.base.webview.WVJBWebView;

public final class FragmentWorkWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WVJBWebView webView;

  private FragmentWorkWebBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull WVJBWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without layout parameters from a parent.
   */
  @NonNull
  public static FragmentWorkWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_work_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because progressBar is checked first, a layout missing both views reports progressBar.
   */
  @NonNull
  public static FragmentWorkWebBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "webView";
      WVJBWebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWorkWebBinding((FrameLayout) rootView, progressBar, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
