/*
 * Wraps the friend room item layout, whose root must be a LinearLayout. No child views are bound,
 * so getRoot is the only handle. inflate creates the view tree and can add it to a parent, and
 * bind wraps a view that has already been inflated.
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

public final class PublicItemFriendRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PublicItemFriendRoomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicItemFriendRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicItemFriendRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately so that this call returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.public_item_friend_room, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicItemFriendRoomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a LinearLayout.
    return new PublicItemFriendRoomBinding((LinearLayout) rootView);
  }
}
