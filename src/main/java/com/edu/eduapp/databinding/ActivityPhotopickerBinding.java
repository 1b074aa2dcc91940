/*
 * Wraps the inflated activity_photopicker layout and holds direct references to its two buttons,
 * checkbox, footer and list, so callers do not repeat lookups by id. Either inflate overload
 * produces the root view and hands it to bind. bind finds each child by id, stops at the first one
 * that is absent, and otherwise builds the instance through the private constructor. Every
 * reference is final and is set once during construction.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ActivityPhotopickerBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts whatever root it receives to LinearLayout, so
   * a layout whose root has another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAlbum;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final CheckBox originalCb;

  @NonNull
  public final RelativeLayout photoPickerFooter;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityPhotopickerBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlbum,
      @NonNull Button btnPreview, @NonNull CheckBox originalCb,
      @NonNull RelativeLayout photoPickerFooter, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAlbum = btnAlbum;
    this.btnPreview = btnPreview;
    this.originalCb = originalCb;
    this.photoPickerFooter = photoPickerFooter;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotopickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotopickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root. When a parent is given, it only supplies layout params. If attachToParent
    // is true, a non-null parent is needed, because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_photopicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotopickerBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the field name of the view that was not found.
    int id;
    String missingId;
    // Lookups run in field order. If btnAlbum is found but btnPreview is not, the break leaves
    // missingId as "btnPreview" and the exception reads "Missing required view with ID:
    // btnPreview".
    missingId: {
      id = R.id.btnAlbum;
      missingId = "btnAlbum";
      Button btnAlbum = (Button) rootView.findViewById(id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      missingId = "btnPreview";
      Button btnPreview = (Button) rootView.findViewById(id);
      if (btnPreview == null) {
        break missingId;
      }

      // The resource ids original_cb and photo_picker_footer differ from their field names;
      // missingId carries the field name, so errors say "originalCb" or "photoPickerFooter".
      id = R.id.original_cb;
      missingId = "originalCb";
      CheckBox originalCb = (CheckBox) rootView.findViewById(id);
      if (originalCb == null) {
        break missingId;
      }

      id = R.id.photo_picker_footer;
      missingId = "photoPickerFooter";
      RelativeLayout photoPickerFooter = (RelativeLayout) rootView.findViewById(id);
      if (photoPickerFooter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityPhotopickerBinding((LinearLayout) rootView, btnAlbum, btnPreview,
          originalCb, photoPickerFooter, recyclerView);
    }
    // Reached only through a break, so missingId always holds the name assigned just before the
    // failing lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
