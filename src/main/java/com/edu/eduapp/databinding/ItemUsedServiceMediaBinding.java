/*
 * Binds item_used_service_media: a ShapeLinearLayout root with an ImageView, a TextView and a
 * ShapeLinearLayout with ID user_item. The inflate overloads create the tree and pass its root to
 * bind. bind finds the three views in order and either returns a binding holding all of them or
 * throws, naming the first one missing.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemUsedServiceMediaBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final ShapeLinearLayout userItem;

  private ItemUsedServiceMediaBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView serviceName, @NonNull ShapeLinearLayout userItem) {
    this.rootView = rootView;
    this.icon = icon;
    this.serviceName = serviceName;
    this.userItem = userItem;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsedServiceMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsedServiceMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the item root for bind; a true
    // attachToParent then adds it to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_used_service_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsedServiceMediaBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // With icon present but serviceName absent, the break leaves missingId as "serviceName" and
    // user_item is not searched.
    missingId: {
      missingId = "icon";
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "serviceName";
      TextView serviceName = rootView.findViewById(R.id.serviceName);
      if (serviceName == null) {
        break missingId;
      }

      missingId = "userItem";
      // findViewById also checks the view it is called on, so this resolves to the root when the
      // root carries user_item; userItem and getRoot() then return the same object.
      ShapeLinearLayout userItem = rootView.findViewById(R.id.user_item);
      if (userItem == null) {
        break missingId;
      }

      return new ItemUsedServiceMediaBinding((ShapeLinearLayout) rootView, icon, serviceName,
          userItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
