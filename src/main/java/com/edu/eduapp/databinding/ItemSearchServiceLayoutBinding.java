/*
 * Wraps the item_search_service_layout, exposing an icon, a name text and a ShapeTextView named
 * status as final fields under a LinearLayout root. inflate produces the layout's top view and
 * hands it to bind, which finds the three children in order. bind builds the binding only when
 * every lookup succeeds; otherwise it throws, naming the first missing field. Field names are kept
 * exactly as they appear in the layout IDs.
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
import com.hjq.shape.view.ShapeTextView;

public final class ItemSearchServiceLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The "servcieIcon" ID field.
   */
  @NonNull
  public final ImageView servcieIcon;

  /**
   * The "servcieName" ID field.
   */
  @NonNull
  public final TextView servcieName;

  /**
   * The "status" ID field.
   */
  @NonNull
  public final ShapeTextView status;

  private ItemSearchServiceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView servcieIcon, @NonNull TextView servcieName,
      @NonNull ShapeTextView status) {
    this.rootView = rootView;
    this.servcieIcon = servcieIcon;
    this.servcieName = servcieName;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchServiceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports the missing view.
    String missingId;
    missingId: {
      missingId = "servcieIcon";
      // The generic findViewById result is assigned to the declared type, so a view with this ID
      // of an unrelated type throws ClassCastException instead of being reported as missing.
      ImageView servcieIcon = rootView.findViewById(R.id.servcieIcon);
      if (servcieIcon == null) {
        break missingId;
      }

      missingId = "servcieName";
      TextView servcieName = rootView.findViewById(R.id.servcieName);
      if (servcieName == null) {
        break missingId;
      }

      missingId = "status";
      // status must be a ShapeTextView; a plain TextView with this ID fails the assignment with
      // ClassCastException.
      ShapeTextView status = rootView.findViewById(R.id.status);
      if (status == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all three children were found.
      return new ItemSearchServiceLayoutBinding((LinearLayout) rootView, servcieIcon, servcieName,
          status);
    }
    // Example: with servcieIcon and servcieName found but status absent, the message is "Missing
    // required view with ID: status".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
