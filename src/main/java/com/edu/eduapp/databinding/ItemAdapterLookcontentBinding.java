/*
 * Binds the item_adapter_lookcontent layout, a LinearLayout root holding two TextViews and a
 * RatioRoundImageView, to typed fields. Both inflate paths hand the inflated root to bind, which
 * resolves content, picture and title in that order. It builds the binding only if all three are
 * present, so the public fields are never null once construction succeeds.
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

public final class ItemAdapterLookcontentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RatioRoundImageView picture;

  @NonNull
  public final TextView title;

  private ItemAdapterLookcontentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull RatioRoundImageView picture, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.picture = picture;
    this.title = title;
  }

  /**
   * Returns the concrete LinearLayout rather than a plain View, matching the type bind casts the
   * root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterLookcontentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterLookcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item's own root view; the parent only
    // contributes layout parameters here.
    View root = inflater.inflate(R.layout.item_adapter_lookcontent, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterLookcontentBinding bind(@NonNull View rootView) {
    // Looks up each child view in order and reports the first one that is missing.
    int id;
    String missingId;
    // A break out of this labeled block skips the return and lands on the throw below, carrying
    // the name of the first absent child.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        missingId = "content";
        break missingId;
      }

      id = R.id.picture;
      RatioRoundImageView picture = rootView.findViewById(id);
      if (picture == null) {
        missingId = "picture";
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      // Casting requires the root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ItemAdapterLookcontentBinding((LinearLayout) rootView, content, picture, title);
    }
    // For a layout with content present but no picture, the message reads "Missing required view
    // with ID: picture" and title is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
