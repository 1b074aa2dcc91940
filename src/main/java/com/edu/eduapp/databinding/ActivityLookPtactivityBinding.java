/*
 * Binds a LinearLayout screen holding a QMUI alpha text view, two TextViews, an ImageView, a QMUI
 * alpha button and an included title section. inflate creates the tree and defers to bind, which
 * finds the children in field order and throws on the first one missing. The included section is
 * wrapped in its own PublicTitleLayoutBinding, so its children are reached through that nested
 * object rather than through fields here.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public final class ActivityLookPtactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIAlphaTextView downloadPic;

  @NonNull
  public final TextView formatTip;

  /**
   * Holds the nested binding for the included section, not the included View itself.
   */
  @NonNull
  public final PublicTitleLayoutBinding layoutTitle;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final QMUIAlphaButton upload;

  private ActivityLookPtactivityBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIAlphaTextView downloadPic, @NonNull TextView formatTip,
      @NonNull PublicTitleLayoutBinding layoutTitle, @NonNull ImageView photo,
      @NonNull TextView textContent, @NonNull QMUIAlphaButton upload) {
    this.rootView = rootView;
    this.downloadPic = downloadPic;
    this.formatTip = formatTip;
    this.layoutTitle = layoutTitle;
    this.photo = photo;
    this.textContent = textContent;
    this.upload = upload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookPtactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookPtactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view while parent still supplies layout params.
    // The addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_look_ptactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookPtactivityBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    missing: {
      missingId = "downloadPic";
      QMUIAlphaTextView downloadPic = rootView.findViewById(R.id.downloadPic);
      if (downloadPic == null) {
        break missing;
      }

      missingId = "formatTip";
      TextView formatTip = rootView.findViewById(R.id.formatTip);
      if (formatTip == null) {
        break missing;
      }

      missingId = "layoutTitle";
      // Read as a plain View because only its presence is checked here; the typed children come
      // from the nested bind call below.
      View layoutTitle = rootView.findViewById(R.id.layoutTitle);
      if (layoutTitle == null) {
        break missing;
      }
      // The nested binding is built as soon as the included root is found, before photo is
      // searched.
      PublicTitleLayoutBinding binding_layoutTitle = PublicTitleLayoutBinding.bind(layoutTitle);

      missingId = "photo";
      ImageView photo = rootView.findViewById(R.id.photo);
      if (photo == null) {
        break missing;
      }

      missingId = "textContent";
      TextView textContent = rootView.findViewById(R.id.textContent);
      if (textContent == null) {
        break missing;
      }

      // For example, a tree holding every view except upload reaches this point with all earlier
      // lookups done and throws "Missing required view with ID: upload".
      missingId = "upload";
      QMUIAlphaButton upload = rootView.findViewById(R.id.upload);
      if (upload == null) {
        break missing;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityLookPtactivityBinding((LinearLayout) rootView, downloadPic, formatTip,
          binding_layoutTitle, photo, textContent, upload);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
