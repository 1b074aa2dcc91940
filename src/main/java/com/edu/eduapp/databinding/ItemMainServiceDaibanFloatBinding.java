/*
 * Binds item_main_service_daiban_float, a LinearLayout root holding a LinearLayout named tab1 and
 * two TextViews, tab1Num and tab1Title. bind looks them up in that order and throws, naming the
 * first one absent. inflate inflates the layout and then leaves the rest to bind.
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

public final class ItemMainServiceDaibanFloatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested container rather than a text view. findViewById searches the whole tree, so tab1Num
   * and tab1Title are found whether or not they sit inside it.
   */
  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final TextView tab1Num;

  @NonNull
  public final TextView tab1Title;

  private ItemMainServiceDaibanFloatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tab1, @NonNull TextView tab1Num, @NonNull TextView tab1Title) {
    this.rootView = rootView;
    this.tab1 = tab1;
    this.tab1Num = tab1Num;
    this.tab1Title = tab1Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainServiceDaibanFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainServiceDaibanFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. When attachToParent is
    // true, the addView below runs and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_service_daiban_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainServiceDaibanFloatBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Once tab1 is missing, missingId stays "tab1" and the throw reports it without checking the
      // two text views.
      missingId = "tab1";
      LinearLayout tab1 = rootView.findViewById(R.id.tab1);
      if (tab1 == null) {
        break missingId;
      }

      missingId = "tab1Num";
      TextView tab1Num = rootView.findViewById(R.id.tab1Num);
      if (tab1Num == null) {
        break missingId;
      }

      missingId = "tab1Title";
      TextView tab1Title = rootView.findViewById(R.id.tab1Title);
      if (tab1Title == null) {
        break missingId;
      }

      // All three were found; the root must be a LinearLayout or the cast throws.
      return new ItemMainServiceDaibanFloatBinding((LinearLayout) rootView, tab1, tab1Num,
          tab1Title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
