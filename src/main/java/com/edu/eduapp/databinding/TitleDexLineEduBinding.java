/*
 * Binds the title_dex_line_edu layout by inflating it directly into a required parent and using
 * that parent as the binding's root, since no view of its own is kept.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class TitleDexLineEduBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TitleDexLineEduBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleDexLineEduBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so getRoot returns parent
    // itself, typed as View.
    inflater.inflate(R.layout.title_dex_line_edu, parent);
    return bind(parent);
  }

  @NonNull
  public static TitleDexLineEduBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TitleDexLineEduBinding(rootView);
  }
}
