/*
 * Binds the search bar layout: a LinearLayout root with a cancel text, a clear icon and an
 * EditText for the query. inflate builds the tree, optionally adds it to a parent, and passes the
 * root to bind. bind resolves the three children in a fixed order, then casts the root, failing on
 * the first problem it meets.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class PublicSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Declared as ImageView, so the view with R.id.clear must be an ImageView or a subclass for the
   * assignment to hold.
   */
  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText editSearch;

  private PublicSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView clear, @NonNull EditText editSearch) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clear = clear;
    this.editSearch = editSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while the false flag keeps the return value as the
    // layout's LinearLayout root.
    View root = inflater.inflate(R.layout.public_search_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true is only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSearchLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missing: {
      missingId = "cancel";
      // Lookups run as cancel, clear, editSearch. For example, a layout without R.id.cancel fails
      // here with "cancel" even if the other two views are missing too.
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missing;
      }

      missingId = "clear";
      ImageView clear = rootView.findViewById(R.id.clear);
      if (clear == null) {
        break missing;
      }

      missingId = "editSearch";
      EditText editSearch = rootView.findViewById(R.id.editSearch);
      if (editSearch == null) {
        break missing;
      }

      // Reached only after all three lookups succeed. A root that is not a LinearLayout then
      // throws ClassCastException.
      return new PublicSearchLayoutBinding((LinearLayout) rootView, cancel, clear, editSearch);
    }
    // A break is the only way here, so missingId names the first child not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
