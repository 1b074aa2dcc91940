/*
 * Binds the dialog_service_card_setting_layout layout: a FrameLayout root with two TextView
 * children, addCard and hintCard. Both inflate methods inflate the layout and finish in bind,
 * which also accepts an already inflated view. bind looks up addCard then hintCard by ID and
 * throws a NullPointerException naming the first one absent, so a returned instance always has
 * both references set.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class DialogServiceCardSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addCard;

  @NonNull
  public final TextView hintCard;

  private DialogServiceCardSettingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addCard, @NonNull TextView hintCard) {
    this.rootView = rootView;
    this.addCard = addCard;
    this.hintCard = hintCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceCardSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout parameters and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceCardSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root is returned as the layout itself; the
    // manual addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_service_card_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceCardSettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    // A missing addCard ends the block before hintCard is searched, so only the first absent view
    // is ever reported.
    missingId: {
      missingId = "addCard";
      TextView addCard = rootView.findViewById(R.id.addCard);
      if (addCard == null) {
        break missingId;
      }

      missingId = "hintCard";
      TextView hintCard = rootView.findViewById(R.id.hintCard);
      if (hintCard == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new DialogServiceCardSettingLayoutBinding((FrameLayout) rootView, addCard, hintCard);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
