/*
 * Binds the fragment_pictrue layout to typed fields so callers reach its views without their own
 * lookups. The inflate overloads build the view tree from the layout resource and pass its root to
 * bind. bind looks up ten child views by ID and hands them, with the root cast to FrameLayout, to
 * the private constructor. Callers either inflate through this class or call bind on a tree they
 * already inflated. Both routes end in bind, so an instance exists only when every required view
 * was found. The fields are final and set once, so a binding keeps pointing at the views of the
 * tree it was built from.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.video.cameralibrary.CaptureLayoutPictrue;
import com.edu.eduapp.video.cameralibrary.FoucsView;
import com.edu.eduapp.video.camfilter.widget.LuoGLCameraView;

public final class FragmentPictrueBinding implements ViewBinding {
   /**
    * Root of the bound tree. It is private, so callers reach it only through getRoot, which is
    * typed as FrameLayout.
    */
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final CaptureLayoutPictrue captureLayoutPictrue;

   @NonNull
   public final FoucsView fouceView;

   @NonNull
   public final LuoGLCameraView glsurfaceviewCamera;

   @NonNull
   public final ImageView imagePhoto;

   @NonNull
   public final ImageView ivFilter;

   @NonNull
   public final ImageView ivSwith;

   @NonNull
   public final ImageView lamp;

   @NonNull
   public final RelativeLayout rlCamera;

   @NonNull
   public final RelativeLayout setRl;

   @NonNull
   public final View vCutoutHolder;

   /**
    * Private, so instances come only from bind, which passes views it has already checked for
    * null.
    */
   private FragmentPictrueBinding(@NonNull FrameLayout rootView,
       @NonNull CaptureLayoutPictrue captureLayoutPictrue, @NonNull FoucsView fouceView,
       @NonNull LuoGLCameraView glsurfaceviewCamera, @NonNull ImageView imagePhoto,
       @NonNull ImageView ivFilter, @NonNull ImageView ivSwith, @NonNull ImageView lamp,
       @NonNull RelativeLayout rlCamera, @NonNull RelativeLayout setRl,
       @NonNull View vCutoutHolder) {
     this.rootView = rootView;
     this.captureLayoutPictrue = captureLayoutPictrue;
     this.fouceView = fouceView;
     this.glsurfaceviewCamera = glsurfaceviewCamera;
     this.imagePhoto = imagePhoto;
     this.ivFilter = ivFilter;
     this.ivSwith = ivSwith;
     this.lamp = lamp;
     this.rlCamera = rlCamera;
     this.setRl = setRl;
     this.vCutoutHolder = vCutoutHolder;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static FragmentPictrueBinding inflate(@NonNull LayoutInflater inflater) {
     // With no parent, the root gets no layout params from a container and is not attached
     // anywhere.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentPictrueBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent is passed only so the inflater can build layout params for the root. Attaching
     // happens separately below, so root is always the layout's own root and not the parent.
     View root = inflater.inflate(R.layout.fragment_pictrue, parent, false);
     // When attachToParent is true, parent must be non-null, since addView is called on it
     // directly.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static FragmentPictrueBinding bind(@NonNull View rootView) {
     // Each lookup records the field name reported if that view is missing.
     String missingId;
     // The labeled block lets a failed lookup jump straight to the throw below, with missingId
     // naming the view that failed. Lookups run in field order, so if both fouceView and lamp are
     // absent the message names fouceView.
     missingId: {
       // The message reports the field name captureLayoutPictrue, not the resource name
       // capture_layout_pictrue.
       missingId = "captureLayoutPictrue";
       // findViewById searches rootView and its descendants and returns null when no view has the
       // ID. Assigning to the declared type inserts a cast, so a view of another class under this
       // ID throws ClassCastException before the null check is reached.
       CaptureLayoutPictrue captureLayoutPictrue = rootView.findViewById(R.id.capture_layout_pictrue);
       if (captureLayoutPictrue == null) {
         break missingId;
       }

       missingId = "fouceView";
       FoucsView fouceView = rootView.findViewById(R.id.fouce_view);
       if (fouceView == null) {
         break missingId;
       }

       missingId = "glsurfaceviewCamera";
       LuoGLCameraView glsurfaceviewCamera = rootView.findViewById(R.id.glsurfaceview_camera);
       if (glsurfaceviewCamera == null) {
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

       missingId = "rlCamera";
       RelativeLayout rlCamera = rootView.findViewById(R.id.rlCamera);
       if (rlCamera == null) {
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

       // Reached only when all ten lookups succeeded. rootView must itself be a FrameLayout, or
       // this cast throws ClassCastException.
       return new FragmentPictrueBinding((FrameLayout) rootView, captureLayoutPictrue, fouceView,
           glsurfaceviewCamera, imagePhoto, ivFilter, ivSwith, lamp, rlCamera, setRl,
           vCutoutHolder);
     }
     // Reached only through a break, e.g. "Missing required view with ID: ivSwith" when that
     // lookup was the first to fail.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
