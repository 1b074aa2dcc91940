/*
 * Gives typed access to the dialog_list_menu resource: a LinearLayout root whose one bound child
 * is a MyListView. Inflate or bind yields an instance only when that child is found by ID;
 * otherwise bind throws.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.MyListView;

public final class DialogListMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView dialogMenuLv;

  private DialogListMenuBinding(@NonNull LinearLayout rootView, @NonNull MyListView dialogMenuLv) {
    this.rootView = rootView;
    this.dialogMenuLv = dialogMenuLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument form with no parent and no attach, so the returned root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListMenuBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    String missingId;
    missingId: {
      missingId = "dialogMenuLv";
      MyListView dialogMenuLv = rootView.findViewById(R.id.dialog_menu_lv);
      if (dialogMenuLv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogListMenuBinding((LinearLayout) rootView, dialogMenuLv);
    }
    // Only one view is looked up, so the message always ends in "dialogMenuLv" when this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
