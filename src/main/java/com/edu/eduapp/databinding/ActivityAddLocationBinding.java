/*
 * Produces the typed holder for the place picker's root and five child views, either by inflating
 * the layout or by binding a view that is already inflated. Inflation never attaches during the
 * inflate call; attaching is a separate addView step. A successful bind returns from inside the
 * labeled block, so the throw after it runs only on a failed lookup.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of activity_add_location, the place picker of a release: search box, its
 * search/cancel button, a close button and the place list in its SmartRefreshLayout.
 */
public final class ActivityAddLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ActivityAddLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView dismiss, @NonNull EditText editSearch, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dismiss = dismiss;
    this.editSearch = editSearch;
    this.recyclerview = recyclerview;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take the parent's layout params without
    // being added yet.
    View root = inflater.inflate(R.layout.activity_add_location, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLocationBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    int id;
    // The local shares its spelling with the block label. Java keeps labels and variables apart,
    // so both names compile.
    String missingId;
    missingId: {
      id = R.id.cancel;
      // The name is assigned before the lookup, unlike the other bind methods, so after a break it
      // already holds the right value.
      missingId = "cancel";
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dismiss;
      missingId = "dismiss";
      ImageView dismiss = rootView.findViewById(id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.editSearch;
      missingId = "editSearch";
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      missingId = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      missingId = "smartRefresh";
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // All five views were found. The cast requires the layout's root to be a LinearLayout.
      return new ActivityAddLocationBinding((LinearLayout) rootView, cancel, dismiss, editSearch,
          recyclerview, smartRefresh);
    }
    // For example, if cancel and dismiss are found but editSearch is not, the last value assigned
    // was "editSearch", and the message ends with it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
