/*
 * Binds an item layout with a LinearLayout root holding a TextView, an ImageView and a nested
 * LinearLayout; inflate creates the tree and bind finds the three children by ID or throws naming
 * the first one not found.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ItemAppDetails2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final LinearLayout service;

  private ItemAppDetails2Binding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull ImageView picture, @NonNull LinearLayout service) {
    this.rootView = rootView;
    this.name = name;
    this.picture = picture;
    this.service = service;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, so the result is the layout root that bind expects; a
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_app_details_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppDetails2Binding bind(@NonNull View rootView) {
    String missingId;
    // missingId holds the name of the lookup in progress, so the throw below reports exactly the
    // view that returned null.
    missingId: {
      missingId = "name";
      TextView name = (TextView) rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "picture";
      ImageView picture = (ImageView) rootView.findViewById(R.id.picture);
      if (picture == null) {
        break missingId;
      }

      missingId = "service";
      LinearLayout service = (LinearLayout) rootView.findViewById(R.id.service);
      if (service == null) {
        break missingId;
      }

      // Reached only once all three children were found.
      return new ItemAppDetails2Binding((LinearLayout) rootView, name, picture, service);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
