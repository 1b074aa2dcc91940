/*
 * Holds typed references to the views of the fragment_video layout: a capture control, a focus
 * indicator, four image views, a texture surface, a settings container, a placeholder view and a
 * video preview. Callers either use one of the two inflate methods, both of which end in bind, or
 * pass an already inflated view straight to bind. bind looks up each child by resource ID in a
 * fixed order and builds the instance only once all ten are found, so every public field is
 * non-null after construction. getRoot returns the outer FrameLayout.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.video.MyVideoView;
import com.edu.eduapp.video.cameralibrary.CaptureLayout;
import com.edu.eduapp.video.cameralibrary.FoucsView;

public final class FragmentVideoBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; bind fills it by casting the view it
   * receives, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CaptureLayout captureLayout;

  @NonNull
  public final FoucsView fouceView;

  @NonNull
  public final ImageView imagePhoto;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSwith;

  @NonNull
  public final ImageView lamp;

  @NonNull
  public final TextureView mTexture;

  @NonNull
  public final RelativeLayout setRl;

  @NonNull
  public final View vCutoutHolder;

  @NonNull
  public final MyVideoView videoPreview;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * stores the references without further checks.
   */
  private FragmentVideoBinding(@NonNull FrameLayout rootView, @NonNull CaptureLayout captureLayout,
      @NonNull FoucsView fouceView, @NonNull ImageView imagePhoto, @NonNull ImageView ivFilter,
      @NonNull ImageView ivSwith, @NonNull ImageView lamp, @NonNull TextureView mTexture,
      @NonNull RelativeLayout setRl, @NonNull View vCutoutHolder,
      @NonNull MyVideoView videoPreview) {
    this.rootView = rootView;
    this.captureLayout = captureLayout;
    this.fouceView = fouceView;
    this.imagePhoto = imagePhoto;
    this.ivFilter = ivFilter;
    this.ivSwith = ivSwith;
    this.lamp = lamp;
    this.mTexture = mTexture;
    this.setRl = setRl;
    this.vCutoutHolder = vCutoutHolder;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout attributes become matching
   * layout parameters; the inflater is always told not to attach, and addView below attaches only
   * when attachToParent is true.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field declaration order and stop at the first miss, so later views are never
   * searched once one is absent.
   */
  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // missingId is set to the field name before each lookup, so when a break leaves the labeled
    // block it names the view that was not found; for example, if capture_layout is found but
    // fouce_view is not, the message ends in fouceView.
    String missingId;
    missingId: {
      missingId = "captureLayout";
      CaptureLayout captureLayout = rootView.findViewById(R.id.capture_layout);
      if (captureLayout == null) {
        break missingId;
      }

      missingId = "fouceView";
      FoucsView fouceView = rootView.findViewById(R.id.fouce_view);
      if (fouceView == null) {
        break missingId;
      }

      missingId = "imagePhoto";
      ImageView imagePhoto = rootView.findViewById(R.id.image_photo);
      if (imagePhoto == null) {
        break missingId;
      }

      missingId = "ivFilter";
      ImageView ivFilter = rootView.findViewById(R.id.iv_filter);
      if (ivFilter == null) {
        break missingId;
      }

      missingId = "ivSwith";
      ImageView ivSwith = rootView.findViewById(R.id.iv_swith);
      if (ivSwith == null) {
        break missingId;
      }

      missingId = "lamp";
      ImageView lamp = rootView.findViewById(R.id.lamp);
      if (lamp == null) {
        break missingId;
      }

      missingId = "mTexture";
      TextureView mTexture = rootView.findViewById(R.id.mTexture);
      if (mTexture == null) {
        break missingId;
      }

      missingId = "setRl";
      RelativeLayout setRl = rootView.findViewById(R.id.set_rl);
      if (setRl == null) {
        break missingId;
      }

      missingId = "vCutoutHolder";
      View vCutoutHolder = rootView.findViewById(R.id.vCutoutHolder);
      if (vCutoutHolder == null) {
        break missingId;
      }

      missingId = "videoPreview";
      MyVideoView videoPreview = rootView.findViewById(R.id.video_preview);
      if (videoPreview == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentVideoBinding((FrameLayout) rootView, captureLayout, fouceView, imagePhoto,
          ivFilter, ivSwith, lamp, mTexture, setRl, vCutoutHolder, videoPreview);
    }
    // Reached only by a break; the message carries the field name rather than the resource ID, for
    // example videoPreview rather than video_preview.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
