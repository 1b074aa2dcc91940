/*
 * Binds item_used_service_ps, a LinearLayout root with one required TextView, maxNum; the inflate
 * overloads inflate it and call bind.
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

public final class ItemUsedServicePsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView maxNum;

  private ItemUsedServicePsBinding(@NonNull LinearLayout rootView, @NonNull TextView maxNum) {
    this.rootView = rootView;
    this.maxNum = maxNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsedServicePsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsedServicePsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root, not the parent, and that root is what
    // bind casts.
    View root = inflater.inflate(R.layout.item_used_service_ps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsedServicePsBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // With a single lookup, the labeled block either returns a binding or falls through to the
    // throw, whose message ends in "maxNum".
    missingId: {
      missingId = "maxNum";
      TextView maxNum = rootView.findViewById(R.id.maxNum);
      if (maxNum == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a LinearLayout.
      return new ItemUsedServicePsBinding((LinearLayout) rootView, maxNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
