/*
 * Holds direct references to the five child views of the friend item content layout, so callers
 * can fill in the avatar, type icon, relationship row, information text and name without repeated
 * lookups. Unlike the other bindings in this package, inflate adds the layout's views straight
 * into the given parent and then binds that parent, so the parent becomes the root returned by
 * getRoot. bind looks each child up by ID in a fixed order and throws on the first one that is
 * absent.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;
import com.edu.eduapp.widget.EmptyTextView;

public final class PublicItemFriendModelContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llRelationship;

  @NonNull
  public final EmptyTextView tvInformation;

  @NonNull
  public final TextView tvName;

  private PublicItemFriendModelContentBinding(@NonNull View rootView,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivType,
      @NonNull LinearLayout llRelationship, @NonNull EmptyTextView tvInformation,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivType = ivType;
    this.llRelationship = llRelationship;
    this.tvInformation = tvInformation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicItemFriendModelContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated into it and the same parent is then
    // searched for the children, so without one there would be nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent and returns parent, so the return value is not needed here.
    inflater.inflate(R.layout.public_item_friend_model_content, parent);
    return bind(parent);
  }

  @NonNull
  public static PublicItemFriendModelContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missing: {
      missingId = "ivHead";
      // The five lookups run in the order of the fields, and missingId is set before each one, so
      // a break always carries the name of the lookup that just failed.
      CircleImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missing;
      }

      // Example: if iv_head is found but iv_type is not, missingId is "ivType" when the break
      // leaves the block, and the exception reads "Missing required view with ID: ivType".
      missingId = "ivType";
      ImageView ivType = rootView.findViewById(R.id.iv_type);
      if (ivType == null) {
        break missing;
      }

      missingId = "llRelationship";
      LinearLayout llRelationship = rootView.findViewById(R.id.ll_relationship);
      if (llRelationship == null) {
        break missing;
      }

      missingId = "tvInformation";
      EmptyTextView tvInformation = rootView.findViewById(R.id.tv_information);
      if (tvInformation == null) {
        break missing;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missing;
      }

      // Reached only when all five lookups return non-null views, so every public field of the new
      // binding is set.
      return new PublicItemFriendModelContentBinding(rootView, ivHead, ivType, llRelationship,
          tvInformation, tvName);
    }
    // Only reachable through a break, because the block otherwise ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
