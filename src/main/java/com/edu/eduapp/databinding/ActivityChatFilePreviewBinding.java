/*
 * Holds typed references to the views of the activity_chat_file_preview layout: an image view,
 * three RelativeLayout containers and a web view. The inflate overloads build the tree and pass it
 * to bind, which needs all five views before the private constructor stores them.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.ZoomImageView;
import com.tencent.smtt.sdk.WebView;

public final class ActivityChatFilePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZoomImageView ivTypeImg;

  @NonNull
  public final RelativeLayout rlFileTypeImg;

  @NonNull
  public final RelativeLayout rlFileTypeOffice;

  @NonNull
  public final RelativeLayout rlFileTypeOther;

  /**
   * Typed as the WebView from the imported com.tencent.smtt.sdk package, not
   * android.webkit.WebView.
   */
  @NonNull
  public final WebView webFileOffice;

  private ActivityChatFilePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ZoomImageView ivTypeImg, @NonNull RelativeLayout rlFileTypeImg,
      @NonNull RelativeLayout rlFileTypeOffice, @NonNull RelativeLayout rlFileTypeOther,
      @NonNull WebView webFileOffice) {
    this.rootView = rootView;
    this.ivTypeImg = ivTypeImg;
    this.rlFileTypeImg = rlFileTypeImg;
    this.rlFileTypeOffice = rlFileTypeOffice;
    this.rlFileTypeOther = rlFileTypeOther;
    this.webFileOffice = webFileOffice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind expects. A null parent with a true flag throws at addView.
    View root = inflater.inflate(R.layout.activity_chat_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatFilePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "ivTypeImg";
      ZoomImageView ivTypeImg = (ZoomImageView) rootView.findViewById(R.id.iv_type_img);
      if (ivTypeImg == null) {
        break missingId;
      }

      missingId = "rlFileTypeImg";
      RelativeLayout rlFileTypeImg = (RelativeLayout) rootView.findViewById(R.id.rl_file_type_img);
      if (rlFileTypeImg == null) {
        break missingId;
      }

      missingId = "rlFileTypeOffice";
      RelativeLayout rlFileTypeOffice = (RelativeLayout) rootView.findViewById(R.id.rl_file_type_office);
      if (rlFileTypeOffice == null) {
        break missingId;
      }

      missingId = "rlFileTypeOther";
      RelativeLayout rlFileTypeOther = (RelativeLayout) rootView.findViewById(R.id.rl_file_type_other);
      if (rlFileTypeOther == null) {
        break missingId;
      }

      missingId = "webFileOffice";
      // The layout must declare this view with that same WebView class; a view of another class
      // under this ID throws ClassCastException.
      WebView webFileOffice = (WebView) rootView.findViewById(R.id.web_file_office);
      if (webFileOffice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the three RelativeLayouts are passed in the
      // order img, office, other to match the constructor.
      return new ActivityChatFilePreviewBinding((LinearLayout) rootView, ivTypeImg, rlFileTypeImg,
          rlFileTypeOffice, rlFileTypeOther, webFileOffice);
    }
    // For example, with ivTypeImg and rlFileTypeImg present but rlFileTypeOffice absent, the
    // message ends in "rlFileTypeOffice".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
