/*
 * Binds the privacy_webview_layout layout, exposing its LinearLayout root and eight required
 * children: title bar views, a progress bar, a BaseWebView and two bottom views. Callers inflate
 * through the static overloads, which end in bind, or bind an existing view. bind looks up every
 * child in field order and constructs the binding only when all eight are found, so no public
 * field is null.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.BaseWebView;

public final class PrivacyWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final ImageView iconBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleClose;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final BaseWebView webView;

  private PrivacyWebviewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView goBack,
      @NonNull ImageView iconBottom, @NonNull ProgressBar progressBar,
      @NonNull TextView textBottom, @NonNull TextView title, @NonNull ImageView titleClose,
      @NonNull FrameLayout titleLayout, @NonNull BaseWebView webView) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.iconBottom = iconBottom;
    this.progressBar = progressBar;
    this.textBottom = textBottom;
    this.title = title;
    this.titleClose = titleClose;
    this.titleLayout = titleLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached manually below, so bind always gets the layout root;
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.privacy_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyWebviewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Order matters only for the message: if goBack and webView are both absent, only goBack is
    // named, and the webView lookup never runs.
    missingId: {
      missingId = "goBack";
      ImageView goBack = rootView.findViewById(R.id.goBack);
      if (goBack == null) {
        break missingId;
      }

      missingId = "iconBottom";
      ImageView iconBottom = rootView.findViewById(R.id.iconBottom);
      if (iconBottom == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "textBottom";
      TextView textBottom = rootView.findViewById(R.id.textBottom);
      if (textBottom == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "titleClose";
      // The resource ID is title_close while the reported name is the field name, so a missing
      // view here reads "titleClose".
      ImageView titleClose = rootView.findViewById(R.id.title_close);
      if (titleClose == null) {
        break missingId;
      }

      missingId = "titleLayout";
      FrameLayout titleLayout = rootView.findViewById(R.id.titleLayout);
      if (titleLayout == null) {
        break missingId;
      }

      missingId = "webView";
      // Assigning to BaseWebView casts whatever view has this ID; one of another type throws
      // ClassCastException instead of the missing-view error.
      BaseWebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root must itself be a LinearLayout or this cast throws
      // ClassCastException.
      return new PrivacyWebviewLayoutBinding((LinearLayout) rootView, goBack, iconBottom,
          progressBar, textBottom, title, titleClose, titleLayout, webView);
    }
    // Reached only by a break from a failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
