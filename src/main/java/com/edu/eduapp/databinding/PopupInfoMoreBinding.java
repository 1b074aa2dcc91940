/*
 * Binds the popup_info_more layout: two TextViews, tvAddBlackList and tvRemoveFriend, under a
 * FrameLayout root. inflate inflates the layout and passes it to bind, which looks the TextViews
 * up and builds the binding.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

/**
 * This class contains references to the views in the layout file, allowing code
 * to access them without the use of {@code findViewById}.
 */
public final class PopupInfoMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAddBlackList;

  @NonNull
  public final TextView tvRemoveFriend;

  private PopupInfoMoreBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAddBlackList,
      @NonNull TextView tvRemoveFriend) {
    this.rootView = rootView;
    this.tvAddBlackList = tvAddBlackList;
    this.tvRemoveFriend = tvRemoveFriend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInfoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; attaching happens below and needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_info_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInfoMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported after the block.
    String id;
    missingId: {
      // The id string is the field name, while the lookup uses the resource ID tv_add_black_list,
      // so the exception names tvAddBlackList rather than the ID written in the layout XML.
      id = "tvAddBlackList";
      TextView tvAddBlackList = (TextView) rootView.findViewById(R.id.tv_add_black_list);
      if (tvAddBlackList == null) {
        break missingId;
      }

      id = "tvRemoveFriend";
      TextView tvRemoveFriend = (TextView) rootView.findViewById(R.id.tv_remove_friend);
      if (tvRemoveFriend == null) {
        break missingId;
      }

      // The FrameLayout cast on the root runs after both lookups, so a wrong root class surfaces
      // as ClassCastException only when both TextViews exist.
      return new PopupInfoMoreBinding((FrameLayout) rootView, tvAddBlackList, tvRemoveFriend);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
