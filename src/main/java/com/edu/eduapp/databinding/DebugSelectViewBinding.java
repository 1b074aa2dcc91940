/*
 * Binds the debug_select_view layout, rooted at a LinearLayout, to three TextView fields named
 * ceshi, kaifa and yanshi. inflate builds the hierarchy and calls bind. bind can also wrap an
 * existing root, and it requires all three views to be present before it constructs the binding.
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

public final class DebugSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ceshi;

  @NonNull
  public final TextView kaifa;

  @NonNull
  public final TextView yanshi;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private DebugSelectViewBinding(@NonNull LinearLayout rootView, @NonNull TextView ceshi,
      @NonNull TextView kaifa, @NonNull TextView yanshi) {
    this.rootView = rootView;
    this.ceshi = ceshi;
    this.kaifa = kaifa;
    this.yanshi = yanshi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; attaching, if requested,
    // happens in the next step.
    View root = inflater.inflate(R.layout.debug_select_view, parent, false);
    if (attachToParent) {
      // parent must not be null here, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugSelectViewBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // Each break jumps to the throw with missingId set to the field whose lookup just failed.
    missingId: {
      missingId = "ceshi";
      TextView ceshi = rootView.findViewById(R.id.ceshi);
      if (ceshi == null) {
        break missingId;
      }

      missingId = "kaifa";
      TextView kaifa = rootView.findViewById(R.id.kaifa);
      if (kaifa == null) {
        break missingId;
      }

      missingId = "yanshi";
      TextView yanshi = rootView.findViewById(R.id.yanshi);
      if (yanshi == null) {
        break missingId;
      }

      // Cast to LinearLayout; a different root type throws ClassCastException.
      return new DebugSelectViewBinding((LinearLayout) rootView, ceshi, kaifa, yanshi);
    }
    // For example, if only yanshi is absent, the first two lookups pass and the message ends in
    // yanshi.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
