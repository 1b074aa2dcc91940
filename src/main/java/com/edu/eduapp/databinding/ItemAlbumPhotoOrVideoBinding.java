/*
 * Binds the item_album_photo_or_video layout to typed views: two ImageViews and a PhotoSelectView
 * inside a SquareLayout root. Both inflate overloads pass the new root to bind, which looks up
 * image, photos and video in that order. It builds the binding only when all three exist, so a
 * constructed instance never has null fields.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.base.custom.PhotoSelectView;
import com.edu.eduapp.widget.SquareLayout;

public final class ItemAlbumPhotoOrVideoBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PhotoSelectView photos;

  @NonNull
  public final ImageView video;

  private ItemAlbumPhotoOrVideoBinding(@NonNull SquareLayout rootView, @NonNull ImageView image,
      @NonNull PhotoSelectView photos, @NonNull ImageView video) {
    this.rootView = rootView;
    this.image = image;
    this.photos = photos;
    this.video = video;
  }

  /**
   * Returns the SquareLayout type so callers need no cast to reach its methods.
   */
  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumPhotoOrVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumPhotoOrVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the item root that bind expects, instead of
    // the parent.
    View root = inflater.inflate(R.layout.item_album_photo_or_video, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is invoked on it
      // unconditionally.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumPhotoOrVideoBinding bind(@NonNull View rootView) {
    // Looks up each child view in order and reports the first one that is missing.
    int id;
    String missingId;
    // Each failed lookup records the field name and breaks out of this block, jumping past the
    // return to the throw.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        missingId = "image";
        break missingId;
      }

      id = R.id.photos;
      PhotoSelectView photos = rootView.findViewById(id);
      if (photos == null) {
        missingId = "photos";
        break missingId;
      }

      id = R.id.video;
      ImageView video = rootView.findViewById(id);
      if (video == null) {
        missingId = "video";
        break missingId;
      }

      // The root must be a SquareLayout; another type causes ClassCastException at this cast.
      return new ItemAlbumPhotoOrVideoBinding((SquareLayout) rootView, image, photos, video);
    }
    // If image and photos exist but video does not, the message is "Missing required view with ID:
    // video".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
