/*
 * Wraps the view_holder_state_to layout, a RelativeLayout with five children: ImageViews ivFailed,
 * ivFire and unreadImgView, a ProgressBar progress and a TextView tvRead. inflate builds the tree
 * and passes its root to bind. bind resolves the IDs one after another and constructs the holder
 * only when every one is found. It also works on a root inflated by other means, as long as the
 * same IDs are present.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ViewHolderStateToBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final ImageView unreadImgView;

  private ViewHolderStateToBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFailed,
      @NonNull ImageView ivFire, @NonNull ProgressBar progress, @NonNull TextView tvRead,
      @NonNull ImageView unreadImgView) {
    this.rootView = rootView;
    this.ivFailed = ivFailed;
    this.ivFire = ivFire;
    this.progress = progress;
    this.tvRead = tvRead;
    this.unreadImgView = unreadImgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderStateToBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place the root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderStateToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root here because attachment is false, and bind needs that root.
    // Attaching by hand afterwards keeps the result the same either way.
    View root = inflater.inflate(R.layout.view_holder_state_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderStateToBinding bind(@NonNull View rootView) {
    int id;
    String name;
    // The checks run ivFailed, ivFire, progress, tvRead, unreadImgView. If progress is missing,
    // the lookups stop after ivFire succeeds, name is "progress", and tvRead and unreadImgView are
    // not searched.
    missingId: {
      id = R.id.iv_failed;
      name = "ivFailed";
      ImageView ivFailed = rootView.findViewById(id);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.iv_fire;
      name = "ivFire";
      ImageView ivFire = rootView.findViewById(id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.progress;
      name = "progress";
      // A view with ID progress that is not a ProgressBar makes this assignment throw
      // ClassCastException rather than break out.
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_read;
      name = "tvRead";
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.unread_img_view;
      name = "unreadImgView";
      ImageView unreadImgView = rootView.findViewById(id);
      if (unreadImgView == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast requires the root to be a RelativeLayout.
      return new ViewHolderStateToBinding((RelativeLayout) rootView, ivFailed, ivFire, progress,
          tvRead, unreadImgView);
    }
    // This is reached only through a break, so name always holds the view that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
