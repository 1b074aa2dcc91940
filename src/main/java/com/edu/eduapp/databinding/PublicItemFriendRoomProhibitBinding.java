/*
 * Binds the six views of the friend room item with prohibit and remove actions: an avatar, an
 * information text, a prohibit text, a relationship row, a remove text and a user name. inflate
 * builds the layout, and optionally adds it to a parent, before handing the root to bind. bind
 * resolves each child by ID and casts the root to LinearLayout, so the layout must keep that root
 * type and all six IDs.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;

public final class PublicItemFriendRoomProhibitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView headPortrait;

  @NonNull
  public final TextView information;

  @NonNull
  public final TextView prohibit;

  @NonNull
  public final LinearLayout relationship;

  @NonNull
  public final TextView remove;

  @NonNull
  public final TextView userName;

  private PublicItemFriendRoomProhibitBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView headPortrait, @NonNull TextView information,
      @NonNull TextView prohibit, @NonNull LinearLayout relationship, @NonNull TextView remove,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.headPortrait = headPortrait;
    this.information = information;
    this.prohibit = prohibit;
    this.relationship = relationship;
    this.remove = remove;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicItemFriendRoomProhibitBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached item: with no parent, the root has no container layout
    // params until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicItemFriendRoomProhibitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.public_item_friend_room_prohibit, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so a bind failure leaves the view already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicItemFriendRoomProhibitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missing: {
      // Lookups run in field order, and each one sets missingId first. For example, if
      // headPortrait, information and prohibit resolve but R.id.relationship does not, the break
      // fires with missingId "relationship".
      missingId = "headPortrait";
      CircleImageView headPortrait = rootView.findViewById(R.id.headPortrait);
      if (headPortrait == null) {
        break missing;
      }

      missingId = "information";
      TextView information = rootView.findViewById(R.id.information);
      if (information == null) {
        break missing;
      }

      missingId = "prohibit";
      TextView prohibit = rootView.findViewById(R.id.prohibit);
      if (prohibit == null) {
        break missing;
      }

      missingId = "relationship";
      LinearLayout relationship = rootView.findViewById(R.id.relationship);
      if (relationship == null) {
        break missing;
      }

      missingId = "remove";
      TextView remove = rootView.findViewById(R.id.remove);
      if (remove == null) {
        break missing;
      }

      missingId = "userName";
      TextView userName = rootView.findViewById(R.id.userName);
      if (userName == null) {
        break missing;
      }

      // Reached only after all six lookups succeed. The root cast happens last, so a missing child
      // is reported before a wrong root type.
      return new PublicItemFriendRoomProhibitBinding((LinearLayout) rootView, headPortrait,
          information, prohibit, relationship, remove, userName);
    }
    // Only a break reaches this line, and missingId then names the first child that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
