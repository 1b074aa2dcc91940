/*
 * Binds the my_organization_item layout: a TextView orgDame and an ImageView orgPicture under a
 * LinearLayout root. The inflate overloads inflate the layout and delegate to bind, which looks
 * both views up by ID and builds the binding through the private constructor.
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

/**
 * This class contains references to the views in the layout file, allowing code
 * to access them without the use of {@code findViewById}.
 */
public final class MyOrganizationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orgDame;

  @NonNull
  public final ImageView orgPicture;

  /**
   * Stores the views without checks; bind has already guaranteed they are non-null.
   */
  private MyOrganizationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView orgDame,
      @NonNull ImageView orgPicture) {
    this.rootView = rootView;
    this.orgDame = orgDame;
    this.orgPicture = orgPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrganizationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrganizationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets the layout's own root. attachToParent then adds it
    // to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.my_organization_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrganizationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported after the block.
    String id;
    // orgDame is checked before orgPicture; if both are missing, only orgDame is reported.
    missingId: {
      id = "orgDame";
      TextView orgDame = (TextView) rootView.findViewById(R.id.orgDame);
      if (orgDame == null) {
        break missingId;
      }

      id = "orgPicture";
      ImageView orgPicture = (ImageView) rootView.findViewById(R.id.orgPicture);
      if (orgPicture == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups succeeded.
      return new MyOrganizationItemBinding((LinearLayout) rootView, orgDame, orgPicture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
