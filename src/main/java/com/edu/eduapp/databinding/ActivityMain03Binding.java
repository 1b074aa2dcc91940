/*
 * Binds a RelativeLayout screen containing a RelativeLayout, a FrameLayout, an ImageView and a
 * TextView. inflate makes the tree and passes it to bind. bind finds each child by resource ID,
 * throws on the first one absent, and otherwise returns the binding.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ActivityMain03Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found through R.id.activity_main. findViewById also checks the view it is called on, so if the
   * root itself carries that ID, this field is the root.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final FrameLayout jf;

  @NonNull
  public final ImageView shijain;

  @NonNull
  public final TextView timeForMe;

  private ActivityMain03Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull FrameLayout jf, @NonNull ImageView shijain,
      @NonNull TextView timeForMe) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.jf = jf;
    this.shijain = shijain;
    this.timeForMe = timeForMe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView below while parent still provides layout params; true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain03Binding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // missingId holds the Java field name, not the resource name. A missing R.id.time_for_me is
    // reported as "timeForMe", and a missing R.id.activity_main as "activityMain".
    missing: {
      missingId = "activityMain";
      RelativeLayout activityMain = rootView.findViewById(R.id.activity_main);
      if (activityMain == null) {
        break missing;
      }

      missingId = "jf";
      FrameLayout jf = rootView.findViewById(R.id.jf);
      if (jf == null) {
        break missing;
      }

      missingId = "shijain";
      ImageView shijain = rootView.findViewById(R.id.shijain);
      if (shijain == null) {
        break missing;
      }

      missingId = "timeForMe";
      TextView timeForMe = rootView.findViewById(R.id.time_for_me);
      if (timeForMe == null) {
        break missing;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityMain03Binding((RelativeLayout) rootView, activityMain, jf, shijain,
          timeForMe);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
