/*
 * Binds the service_more_choose layout: a LinearLayout root with a close image, four LinearLayout
 * rows (collect, helper, homePage and share) and the text views collectStatus and servcieName. The
 * inflate overloads build the tree and hand its root to bind. bind looks up all seven children in
 * field order and either returns a fully populated binding or throws, naming the first missing ID.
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

public final class ServiceMoreChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout collect;

  @NonNull
  public final TextView collectStatus;

  @NonNull
  public final LinearLayout helper;

  @NonNull
  public final LinearLayout homePage;

  /**
   * The field, the error label and R.id.servcieName all share this spelling, so a layout that
   * changes the ID must be matched by the lookup in bind.
   */
  @NonNull
  public final TextView servcieName;

  @NonNull
  public final LinearLayout share;

  private ServiceMoreChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout collect, @NonNull TextView collectStatus,
      @NonNull LinearLayout helper, @NonNull LinearLayout homePage, @NonNull TextView servcieName,
      @NonNull LinearLayout share) {
    this.rootView = rootView;
    this.close = close;
    this.collect = collect;
    this.collectStatus = collectStatus;
    this.helper = helper;
    this.homePage = homePage;
    this.servcieName = servcieName;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceMoreChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceMoreChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, addView adds the root, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.service_more_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceMoreChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    // The seven lookups run in field order, so a layout missing both helper and share produces an
    // exception that names only "helper".
    missingId: {
      missingId = "close";
      ImageView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "collect";
      LinearLayout collect = rootView.findViewById(R.id.collect);
      if (collect == null) {
        break missingId;
      }

      missingId = "collectStatus";
      TextView collectStatus = rootView.findViewById(R.id.collectStatus);
      if (collectStatus == null) {
        break missingId;
      }

      missingId = "helper";
      LinearLayout helper = rootView.findViewById(R.id.helper);
      if (helper == null) {
        break missingId;
      }

      missingId = "homePage";
      LinearLayout homePage = rootView.findViewById(R.id.homePage);
      if (homePage == null) {
        break missingId;
      }

      missingId = "servcieName";
      TextView servcieName = rootView.findViewById(R.id.servcieName);
      if (servcieName == null) {
        break missingId;
      }

      missingId = "share";
      LinearLayout share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      // Reached only when all seven children were found. The root cast requires a LinearLayout.
      return new ServiceMoreChooseBinding((LinearLayout) rootView, close, collect, collectStatus,
          helper, homePage, servcieName, share);
    }
    // The message carries the label, for example "Missing required view with ID: collectStatus",
    // not the numeric resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
