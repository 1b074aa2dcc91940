/*
 * Binds the item_used_service layout: a LinearLayout root holding a BitmapImageView, a TextView, a
 * ShapeTextView and a LinearLayout with ID user_item. bind looks these up in declaration order and
 * throws on the first one absent, so the private constructor receives only non-null views. The
 * inflate overloads put inflation and optional attachment in front of bind.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.base.custom.BitmapImageView;
import com.hjq.shape.view.ShapeTextView;

public final class ItemUsedServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BitmapImageView servcieIcon;

  @NonNull
  public final TextView servcieName;

  @NonNull
  public final ShapeTextView status;

  @NonNull
  public final LinearLayout userItem;

  private ItemUsedServiceBinding(@NonNull LinearLayout rootView,
      @NonNull BitmapImageView servcieIcon, @NonNull TextView servcieName,
      @NonNull ShapeTextView status, @NonNull LinearLayout userItem) {
    this.rootView = rootView;
    this.servcieIcon = servcieIcon;
    this.servcieName = servcieName;
    this.status = status;
    this.userItem = userItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsedServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsedServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the item root itself, which is what bind casts; the
    // parent, if given, still provides layout parameters.
    View root = inflater.inflate(R.layout.item_used_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsedServiceBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // missingId is reassigned before each lookup, so a break always reports the view just
    // searched; with status missing, the message ends in "status" and user_item is not looked up.
    missingId: {
      missingId = "servcieIcon";
      BitmapImageView servcieIcon = rootView.findViewById(R.id.servcieIcon);
      if (servcieIcon == null) {
        break missingId;
      }

      missingId = "servcieName";
      TextView servcieName = rootView.findViewById(R.id.servcieName);
      if (servcieName == null) {
        break missingId;
      }

      missingId = "status";
      ShapeTextView status = rootView.findViewById(R.id.status);
      if (status == null) {
        break missingId;
      }

      missingId = "userItem";
      // The Java name userItem maps to the resource ID user_item, and the error message uses the
      // Java name rather than the ID.
      LinearLayout userItem = rootView.findViewById(R.id.user_item);
      if (userItem == null) {
        break missingId;
      }

      return new ItemUsedServiceBinding((LinearLayout) rootView, servcieIcon, servcieName, status,
          userItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
