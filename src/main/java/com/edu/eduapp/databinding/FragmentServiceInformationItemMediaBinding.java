/*
 * Binds the fragment_service_information_item_media layout, a LinearLayout root with flowItem,
 * infoName and infoPicture, where infoPicture is typed as BitmapImageView. inflate creates the
 * tree and passes it to bind, which resolves the three IDs in order. On the first missing ID it
 * throws a NullPointerException naming that ID; otherwise it constructs the binding. Its ID names
 * match the fragment_service_information_item binding, but its picture field has a different type.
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

public final class FragmentServiceInformationItemMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flowItem;

  @NonNull
  public final TextView infoName;

  @NonNull
  public final BitmapImageView infoPicture;

  private FragmentServiceInformationItemMediaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flowItem, @NonNull TextView infoName,
      @NonNull BitmapImageView infoPicture) {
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
  public static FragmentServiceInformationItemMediaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceInformationItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after a detached inflate, so a null parent is allowed only with
    // attachToParent false.
    View root = inflater.inflate(R.layout.fragment_service_information_item_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceInformationItemMediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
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
      // findViewById is generic, so the assignment casts the result to BitmapImageView. A view
      // with this ID of another class fails with ClassCastException here rather than with the
      // missing-ID error.
      BitmapImageView infoPicture = rootView.findViewById(R.id.infoPicture);
      if (infoPicture == null) {
        break missingId;
      }

      return new FragmentServiceInformationItemMediaBinding((LinearLayout) rootView, flowItem,
          infoName, infoPicture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
