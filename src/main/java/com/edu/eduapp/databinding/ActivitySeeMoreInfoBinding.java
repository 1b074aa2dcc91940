/*
 * Binds the activity_see_more_info layout: a rounded image view plus four text views for content,
 * title, name and time, held with the LinearLayout root. inflate builds the tree and hands it to
 * bind. bind performs five ID lookups in a fixed order, stopping at the first miss with a
 * NullPointerException that names the field. The fields are final and assigned once, so a binding
 * keeps pointing at the same views for its whole life.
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
import com.edu.eduapp.base.custom.RatioRoundImageView;

public final class ActivitySeeMoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoContent;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final RatioRoundImageView picture;

  @NonNull
  public final TextView subscribeName;

  @NonNull
  public final TextView subscribeTime;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private ActivitySeeMoreInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoContent, @NonNull TextView infoTitle,
      @NonNull RatioRoundImageView picture, @NonNull TextView subscribeName,
      @NonNull TextView subscribeTime) {
    this.rootView = rootView;
    this.infoContent = infoContent;
    this.infoTitle = infoTitle;
    this.picture = picture;
    this.subscribeName = subscribeName;
    this.subscribeTime = subscribeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; root layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps with layout params because attaching is always off here; the addView
    // below handles attachToParent.
    View root = inflater.inflate(R.layout.activity_see_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeMoreInfoBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId tracks which lookup is in progress, so a break out of this block reports exactly
    // that field.
    missingId: {
      missingId = "infoContent";
      TextView infoContent = rootView.findViewById(R.id.infoContent);
      if (infoContent == null) {
        break missingId;
      }

      missingId = "infoTitle";
      TextView infoTitle = rootView.findViewById(R.id.infoTitle);
      if (infoTitle == null) {
        break missingId;
      }

      missingId = "picture";
      // Expected to be a RatioRoundImageView; findViewById's generic return is assigned to that
      // type, so a view of another class under this ID fails with ClassCastException.
      RatioRoundImageView picture = rootView.findViewById(R.id.picture);
      if (picture == null) {
        break missingId;
      }

      missingId = "subscribeName";
      TextView subscribeName = rootView.findViewById(R.id.subscribeName);
      if (subscribeName == null) {
        break missingId;
      }

      missingId = "subscribeTime";
      TextView subscribeTime = rootView.findViewById(R.id.subscribeTime);
      if (subscribeTime == null) {
        break missingId;
      }

      // Argument order must match the constructor: content, title, picture, name, time.
      return new ActivitySeeMoreInfoBinding((LinearLayout) rootView, infoContent, infoTitle, picture,
          subscribeName, subscribeTime);
    }
    // Example: if every view but subscribeTime is found, all four earlier lookups pass and the
    // message ends in "subscribeTime".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
