/*
 * Holds typed references to the face collection item, whose root is the app's SquareLayout holding
 * a single ImageView, picture. Both inflate overloads build the tree from
 * R.layout.item_face_collection and pass it to bind. bind looks picture up by id and builds the
 * binding only if it is found. Otherwise it throws NullPointerException naming "picture".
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
import com.edu.eduapp.widget.SquareLayout;

public final class ItemFaceCollectionBinding implements ViewBinding {
  /**
   * Typed as SquareLayout, so getRoot returns that type. bind casts the root to it, and a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageView picture;

  private ItemFaceCollectionBinding(@NonNull SquareLayout rootView, @NonNull ImageView picture) {
    this.rootView = rootView;
    this.picture = picture;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_face_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceCollectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.picture;
      ImageView picture = rootView.findViewById(id);
      if (picture == null) {
        missingId = "picture";
        break missingId;
      }

      // Reached only after picture was found.
      return new ItemFaceCollectionBinding((SquareLayout) rootView, picture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
