/*
 * Wraps the item_adapter_lookfooter layout, a bare LinearLayout with no bound children, so bind
 * only checks and casts the root. Each inflate overload ends in bind, and getRoot returns that
 * same LinearLayout.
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

public final class ItemAdapterLookfooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemAdapterLookfooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterLookfooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterLookfooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the footer root itself; attaching, if requested, happens
    // on the next lines.
    View root = inflater.inflate(R.layout.item_adapter_lookfooter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterLookfooterBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit null check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new ItemAdapterLookfooterBinding((LinearLayout) rootView);
  }
}
