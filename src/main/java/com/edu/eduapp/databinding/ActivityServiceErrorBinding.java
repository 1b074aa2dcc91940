/*
 * Binds the activity_service_error layout: a title bar view and a web view under a LinearLayout
 * root. inflate builds the tree and passes it to bind, which finds the title bar first, then the
 * web view, and throws naming the first missing one. The web view field is typed as the WebView
 * class imported from com.tencent.smtt.sdk, not android.webkit.WebView, so callers use that
 * class's API.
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
import com.edu.eduapp.widget.TitleLayout;
import com.tencent.smtt.sdk.WebView;

public final class ActivityServiceErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final WebView webView;

  /**
   * Private; bind creates instances only after both lookups succeed.
   */
  private ActivityServiceErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TitleLayout titleLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller must add getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the returned root is the layout root whether or
    // not attachToParent is set.
    View root = inflater.inflate(R.layout.activity_service_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceErrorBinding bind(@NonNull View rootView) {
    String missingId;
    // Breaking out of this block skips the return and throws with the name held in missingId.
    missingId: {
      missingId = "titleLayout";
      TitleLayout titleLayout = rootView.findViewById(R.id.titleLayout);
      if (titleLayout == null) {
        break missingId;
      }

      missingId = "webView";
      // Assigned to the imported WebView type; a view of another class under this ID fails with
      // ClassCastException.
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      return new ActivityServiceErrorBinding((LinearLayout) rootView, titleLayout, webView);
    }
    // Example: if titleLayout is found but webView is not, the message ends in "webView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
