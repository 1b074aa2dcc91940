/*
 * Binds the custom_search_layout layout, rooted at a LinearLayout, to a cancel TextView, a clear
 * ImageView and an EditText. inflate builds the views and hands the root to bind. bind looks up
 * the three children in order, throws naming the first missing one, and otherwise returns a
 * binding holding all three.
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

public final class CustomSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText editSearch;

  /**
   * Private, so callers must go through bind, which guarantees each argument is non-null.
   */
  private CustomSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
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
  public static CustomSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false ensures the returned view is the LinearLayout root that bind
    // casts.
    View root = inflater.inflate(R.layout.custom_search_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSearchLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // Any failed lookup breaks to the single throw after the block, carrying the field name set
    // just before it.
    missingId: {
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "clear";
      ImageView clear = rootView.findViewById(R.id.clear);
      if (clear == null) {
        break missingId;
      }

      missingId = "editSearch";
      // An EditText subclass with this id also passes, because the generic findViewById only
      // requires assignability to EditText.
      EditText editSearch = rootView.findViewById(R.id.editSearch);
      if (editSearch == null) {
        break missingId;
      }

      // ClassCastException here means the bound view is not a LinearLayout.
      return new CustomSearchLayoutBinding((LinearLayout) rootView, cancel, clear, editSearch);
    }
    // For example, with cancel and clear present but editSearch absent, the message ends in
    // editSearch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
