/*
 * Binds an item layout rooted at a LinearLayout that holds an ImageView, a nested LinearLayout and
 * a TextView. inflate builds the tree from item_text_img_many and hands its root to bind. bind
 * finds the three views by ID in a fixed order and either builds the binding or throws, naming the
 * first one not found.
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

public final class ItemTextImgManyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView textimgImgIv;

  @NonNull
  public final LinearLayout textimgRootview;

  @NonNull
  public final TextView textimgTitleTv;

  private ItemTextImgManyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView textimgImgIv, @NonNull LinearLayout textimgRootview,
      @NonNull TextView textimgTitleTv) {
    this.rootView = rootView;
    this.textimgImgIv = textimgImgIv;
    this.textimgRootview = textimgRootview;
    this.textimgTitleTv = textimgTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextImgManyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextImgManyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root rather than the parent, so bind works
    // on the item; the parent's layout parameters are still applied when a parent is given.
    View root = inflater.inflate(R.layout.item_text_img_many, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextImgManyBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in field order; if textimg_img_iv is found but textimg_rootview is not, the
    // break leaves missingId as "textimgRootview" and the title view is never searched.
    missingId: {
      missingId = "textimgImgIv";
      ImageView textimgImgIv = rootView.findViewById(R.id.textimg_img_iv);
      if (textimgImgIv == null) {
        break missingId;
      }

      missingId = "textimgRootview";
      // findViewById also matches the view it is called on, so this returns rootView itself if the
      // root carries this ID.
      LinearLayout textimgRootview = rootView.findViewById(R.id.textimg_rootview);
      if (textimgRootview == null) {
        break missingId;
      }

      missingId = "textimgTitleTv";
      TextView textimgTitleTv = rootView.findViewById(R.id.textimg_title_tv);
      if (textimgTitleTv == null) {
        break missingId;
      }

      return new ItemTextImgManyBinding((LinearLayout) rootView, textimgImgIv, textimgRootview,
          textimgTitleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
