/*
 * Holds typed references to the activity_search_service layout: a cancel label, a text input, a
 * list and a nested title bar binding. inflate builds the tree and calls bind, which finds each
 * view by ID in a fixed order and throws on the first one absent. The title bar view is not stored
 * as a plain View but wrapped in its own PublicTitleLayoutBinding, so its children are reached
 * through titleLayout.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ActivitySearchServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * A nested binding for an included layout; use titleLayout.getRoot() to reach the included view
   * itself.
   */
  @NonNull
  public final PublicTitleLayoutBinding titleLayout;

  private ActivitySearchServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText editSearch, @NonNull RecyclerView recyclerview,
      @NonNull PublicTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editSearch = editSearch;
    this.recyclerview = recyclerview;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; layout params from the root element are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is fixed here so the parent only provides layout params, and the
    // addView below performs the attach when asked.
    View root = inflater.inflate(R.layout.activity_search_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchServiceBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup sets missingId first; a null result breaks to the throw with that name,
    // otherwise control falls through to the next lookup.
    missingId: {
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "editSearch";
      EditText editSearch = rootView.findViewById(R.id.editSearch);
      if (editSearch == null) {
        break missingId;
      }

      missingId = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      missingId = "titleLayout";
      // Looked up as a plain View, because the stored type is the nested binding built from it,
      // not the view class.
      View titleLayout = rootView.findViewById(R.id.titleLayout);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the title view was found, and the resulting binding, not
      // the raw View, is what the constructor receives.
      PublicTitleLayoutBinding binding_titleLayout = PublicTitleLayoutBinding.bind(titleLayout);

      return new ActivitySearchServiceBinding((LinearLayout) rootView, cancel, editSearch,
          recyclerview, binding_titleLayout);
    }
    // Example: if cancel and editSearch exist but recyclerview does not, the message ends in
    // "recyclerview" and titleLayout is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
