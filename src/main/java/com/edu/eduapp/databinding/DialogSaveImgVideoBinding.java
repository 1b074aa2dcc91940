/*
 * Binds the dialog_save_img_video layout: a LinearLayout root with two TextView children, forward
 * and savePic. Both inflate methods inflate the layout and then call bind, which can also wrap a
 * view inflated elsewhere. bind looks the two views up by ID in order and throws a
 * NullPointerException naming the first missing one, so a returned instance never holds a null
 * field.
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

public final class DialogSaveImgVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forward;

  @NonNull
  public final TextView savePic;

  private DialogSaveImgVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView forward,
      @NonNull TextView savePic) {
    this.rootView = rootView;
    this.forward = forward;
    this.savePic = savePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveImgVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveImgVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned root is the layout itself; adding to the parent
    // happens afterwards, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_save_img_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveImgVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    // If forward is missing the message names forward and savePic is never looked up; only when
    // forward is found does a missing savePic get reported.
    missingId: {
      missingId = "forward";
      TextView forward = rootView.findViewById(R.id.forward);
      if (forward == null) {
        break missingId;
      }

      missingId = "savePic";
      TextView savePic = rootView.findViewById(R.id.savePic);
      if (savePic == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new DialogSaveImgVideoBinding((LinearLayout) rootView, forward, savePic);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
