/*
 * Binds the select-all bar layout: a FrameLayout root holding a commit button and a choose-all
 * check box. inflate builds the tree, can add it to a parent, then calls bind. bind looks up the
 * button before the check box and casts the root last.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class PublicSelectAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as Button, so the view with R.id.btn_commit must be a Button or a subclass.
   */
  @NonNull
  public final Button btnCommit;

  /**
   * Typed as CheckBox, so the view with R.id.cb_choose_all must be a CheckBox or a subclass.
   */
  @NonNull
  public final CheckBox cbChooseAll;

  private PublicSelectAllBinding(@NonNull FrameLayout rootView, @NonNull Button btnCommit,
      @NonNull CheckBox cbChooseAll) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.cbChooseAll = cbChooseAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSelectAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSelectAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields correct layout params while still returning the FrameLayout
    // root that bind casts.
    View root = inflater.inflate(R.layout.public_select_all, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true cannot be used here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSelectAllBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missing: {
      missingId = "btnCommit";
      // If the commit button is found but R.id.cb_choose_all is not, missingId is "cbChooseAll" at
      // the break.
      Button btnCommit = rootView.findViewById(R.id.btn_commit);
      if (btnCommit == null) {
        break missing;
      }

      missingId = "cbChooseAll";
      CheckBox cbChooseAll = rootView.findViewById(R.id.cb_choose_all);
      if (cbChooseAll == null) {
        break missing;
      }

      // The root cast runs only after both children resolve, and it throws ClassCastException for
      // anything but a FrameLayout.
      return new PublicSelectAllBinding((FrameLayout) rootView, btnCommit, cbChooseAll);
    }
    // Reachable only via a break, so missingId holds the first absent field's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
