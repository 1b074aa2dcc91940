/*
 * Binds the fragment_service_notice layout, a LinearLayout root holding the ViewFlipper with ID
 * noticeFlipper. inflate creates the tree and passes it to bind, which requires that one ID and
 * throws a NullPointerException naming it when the view is absent.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class FragmentServiceNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference kept besides the root. A ViewFlipper shows one of its children at a
   * time.
   */
  @NonNull
  public final ViewFlipper noticeFlipper;

  private FragmentServiceNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFlipper noticeFlipper) {
    this.rootView = rootView;
    this.noticeFlipper = noticeFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added with addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_service_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // The labeled block is used even for one ID, so a failed lookup always reaches the single
    // throw below.
    missingId: {
      missingId = "noticeFlipper";
      ViewFlipper noticeFlipper = rootView.findViewById(R.id.noticeFlipper);
      if (noticeFlipper == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException.
      return new FragmentServiceNoticeBinding((LinearLayout) rootView, noticeFlipper);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
