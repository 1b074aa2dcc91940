/*
 * Binds an item layout with a LinearLayout root, two ImageViews and four TextViews. The inflate
 * overloads create the tree and defer to bind, which checks the six child IDs in a fixed order and
 * stops at the first one missing. A binding only exists once every child has been found, so its
 * public fields are all non-null.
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

public final class ItemAlumniMainMpHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allInfo;

  @NonNull
  public final TextView mpStatus;

  @NonNull
  public final ImageView mpType;

  @NonNull
  public final ImageView userHeader;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userSign;

  private ItemAlumniMainMpHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView allInfo,
      @NonNull TextView mpStatus, @NonNull ImageView mpType, @NonNull ImageView userHeader,
      @NonNull TextView userName, @NonNull TextView userSign) {
    this.rootView = rootView;
    this.allInfo = allInfo;
    this.mpStatus = mpStatus;
    this.mpType = mpType;
    this.userHeader = userHeader;
    this.userName = userName;
    this.userSign = userSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlumniMainMpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlumniMainMpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by the inflater, so the returned
    // View is always the layout root; parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.item_alumni_main_mp_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlumniMainMpHeaderBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block lets each failed lookup break to the single throw, carrying the name
    // recorded just before it.
    missingId: {
      missingId = "allInfo";
      TextView allInfo = (TextView) rootView.findViewById(R.id.allInfo);
      if (allInfo == null) {
        break missingId;
      }

      // The reported name is the field name, not the resource name: a missing R.id.mp_status is
      // reported as mpStatus.
      missingId = "mpStatus";
      TextView mpStatus = (TextView) rootView.findViewById(R.id.mp_status);
      if (mpStatus == null) {
        break missingId;
      }

      missingId = "mpType";
      ImageView mpType = (ImageView) rootView.findViewById(R.id.mp_type);
      if (mpType == null) {
        break missingId;
      }

      missingId = "userHeader";
      ImageView userHeader = (ImageView) rootView.findViewById(R.id.userHeader);
      if (userHeader == null) {
        break missingId;
      }

      missingId = "userName";
      TextView userName = (TextView) rootView.findViewById(R.id.userName);
      if (userName == null) {
        break missingId;
      }

      missingId = "userSign";
      TextView userSign = (TextView) rootView.findViewById(R.id.userSign);
      if (userSign == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ItemAlumniMainMpHeaderBinding((LinearLayout) rootView, allInfo, mpStatus, mpType,
          userHeader, userName, userSign);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
