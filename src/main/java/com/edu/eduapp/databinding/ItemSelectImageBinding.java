/*
 * Wraps the item_select_image layout, a FrameLayout root with four required children exposed as
 * final fields. inflate produces the top view and bind finds the children in a fixed order,
 * stopping at the first absent one. mask is typed as a plain View, so any view type with that ID
 * is accepted, while the three image fields must be ImageViews. A complete set goes to the private
 * constructor; otherwise bind throws, naming the missing field.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

/**
 * A view binding for the item_select_image.xml layout file.
 */
public final class ItemSelectImageBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot and typed as the FrameLayout that bind casts to.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The "checkmark" ID field.
   */
  @NonNull
  public final ImageView checkmark;

  /**
   * The "image" ID field.
   */
  @NonNull
  public final ImageView image;

  /**
   * The "mask" ID field.
   */
  @NonNull
  public final View mask;

  /**
   * The "video_iv" ID field.
   */
  @NonNull
  public final ImageView videoIv;

  private ItemSelectImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkmark,
      @NonNull ImageView image, @NonNull View mask, @NonNull ImageView videoIv) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.image = image;
    this.mask = mask;
    this.videoIv = videoIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the FrameLayout itself rather than the parent; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectImageBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports the missing view.
    String missingId;
    missingId: {
      missingId = "checkmark";
      // A view with this ID that is not an ImageView throws ClassCastException on assignment
      // rather than being reported as missing.
      ImageView checkmark = rootView.findViewById(R.id.checkmark);
      if (checkmark == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "mask";
      // Declared as View, so this lookup can fail only by returning null, never by a type
      // mismatch.
      View mask = rootView.findViewById(R.id.mask);
      if (mask == null) {
        break missingId;
      }

      missingId = "videoIv";
      ImageView videoIv = rootView.findViewById(R.id.video_iv);
      if (videoIv == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root is of another type.
      return new ItemSelectImageBinding((FrameLayout) rootView, checkmark, image, mask, videoIv);
    }
    // Example: with checkmark, image and mask found but video_iv absent, the message is "Missing
    // required view with ID: videoIv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
