/*
 * Holds typed references to the folder item: a RelativeLayout root with two ImageViews and two
 * TextViews. Both inflate overloads build the tree from R.layout.item_folder and pass it to bind.
 * bind finds cover, indicator, name and size by id in that order and creates the binding only if
 * all four are present. Otherwise it throws NullPointerException with the first missing field
 * name.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ItemFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  /**
   * Private constructor reached only through bind. It sets each final field once.
   */
  private ItemFolderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cover,
      @NonNull ImageView indicator, @NonNull TextView name, @NonNull TextView size) {
    this.rootView = rootView;
    this.cover = cover;
    this.indicator = indicator;
    this.name = name;
    this.size = size;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its field name.
    int id;
    String missingId;
    missingId: {
      // Each lookup runs only when the one before it succeeded. For example, if R.id.name is
      // absent, cover and indicator are found and the exception names "name", so size is never
      // looked up.
      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        missingId = "cover";
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = rootView.findViewById(id);
      if (indicator == null) {
        missingId = "indicator";
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        missingId = "name";
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        missingId = "size";
        break missingId;
      }

      // Reached only with all four views found. The root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new ItemFolderBinding((RelativeLayout) rootView, cover, indicator, name, size);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
