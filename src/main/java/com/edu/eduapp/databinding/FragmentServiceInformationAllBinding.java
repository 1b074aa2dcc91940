/*
 * Binds the fragment_service_information_all layout, a LinearLayout root holding a TagFlowLayout
 * and a TextView title. inflate creates the tree and passes it to bind, which looks up flowLayout
 * and then flowTitle. The binding is built only when both exist; otherwise bind throws a
 * NullPointerException naming the first absent ID.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentServiceInformationAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final TextView flowTitle;

  private FragmentServiceInformationAllBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flowLayout, @NonNull TextView flowTitle) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.flowTitle = flowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceInformationAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceInformationAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because with true the addView call
    // below needs it. Inflating with attach set to false still applies the parent's layout params
    // to the root.
    View root = inflater.inflate(R.layout.fragment_service_information_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceInformationAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // A failed lookup breaks out of the labeled block with missingId already set. For example, a
    // missing flowTitle yields "Missing required view with ID: flowTitle", while a missing
    // flowLayout stops the search before flowTitle is checked.
    missingId: {
      missingId = "flowLayout";
      TagFlowLayout flowLayout = rootView.findViewById(R.id.flowLayout);
      if (flowLayout == null) {
        break missingId;
      }

      missingId = "flowTitle";
      TextView flowTitle = rootView.findViewById(R.id.flowTitle);
      if (flowTitle == null) {
        break missingId;
      }

      return new FragmentServiceInformationAllBinding((LinearLayout) rootView, flowLayout,
          flowTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
