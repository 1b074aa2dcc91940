/*
 * Binds the fragment_service_information_item layout, a LinearLayout root containing the
 * LinearLayout flowItem, the TextView infoName and the ImageView infoPicture. Callers either
 * inflate a fresh tree or pass an existing one to bind. Both routes end in bind, which checks the
 * three IDs in declared order and only then calls the private constructor.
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

public final class FragmentServiceInformationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept apart from rootView because it is found by ID. If the root itself carries this ID,
   * findViewById returns the root and the two references coincide.
   */
  @NonNull
  public final LinearLayout flowItem;

  @NonNull
  public final TextView infoName;

  @NonNull
  public final ImageView infoPicture;

  private FragmentServiceInformationItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flowItem, @NonNull TextView infoName, @NonNull ImageView infoPicture) {
    this.rootView = rootView;
    this.flowItem = flowItem;
    this.infoName = infoName;
    this.infoPicture = infoPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView. With false, the root is returned
    // detached for the caller to add.
    View root = inflater.inflate(R.layout.fragment_service_information_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceInformationItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // The search order decides which ID the exception names when several are absent. For example,
    // with infoName and infoPicture both gone, only infoName is reported.
    missingId: {
      missingId = "flowItem";
      LinearLayout flowItem = rootView.findViewById(R.id.flowItem);
      if (flowItem == null) {
        break missingId;
      }

      missingId = "infoName";
      TextView infoName = rootView.findViewById(R.id.infoName);
      if (infoName == null) {
        break missingId;
      }

      missingId = "infoPicture";
      ImageView infoPicture = rootView.findViewById(R.id.infoPicture);
      if (infoPicture == null) {
        break missingId;
      }

      return new FragmentServiceInformationItemBinding((LinearLayout) rootView, flowItem, infoName,
          infoPicture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
