/*
 * Binds an item layout whose root is a DragFrameLayout holding a PhotoView and a XuanProgressPar.
 * inflate builds the tree and bind finds both children by ID, throwing a NullPointerException
 * naming the first one missing, so image is reported before imgProgress when both are absent.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.DragFrameLayout;
import com.edu.eduapp.widget.XuanProgressPar;

import uk.co.senab.photoview.PhotoView;

public final class ItemChatPreviewImageBinding implements ViewBinding {
  @NonNull
  private final DragFrameLayout rootView;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final XuanProgressPar imgProgress;

  private ItemChatPreviewImageBinding(@NonNull DragFrameLayout rootView, @NonNull PhotoView image,
      @NonNull XuanProgressPar imgProgress) {
    this.rootView = rootView;
    this.image = image;
    this.imgProgress = imgProgress;
  }

  @Override
  @NonNull
  public DragFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned View is the DragFrameLayout root; attaching with addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPreviewImageBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "image";
      PhotoView image = (PhotoView) rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "imgProgress";
      // The reported name imgProgress is the field name, while the lookup uses R.id.img_progress.
      XuanProgressPar imgProgress = (XuanProgressPar) rootView.findViewById(R.id.img_progress);
      if (imgProgress == null) {
        break missingId;
      }

      // The root must be a DragFrameLayout, or this cast throws ClassCastException.
      return new ItemChatPreviewImageBinding((DragFrameLayout) rootView, image, imgProgress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
