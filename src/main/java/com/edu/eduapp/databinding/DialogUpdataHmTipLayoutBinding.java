/*
 * Binds dialog_updata_hm_tip_layout, a FrameLayout root holding two text views, define and title.
 * The inflate overloads create the view tree and hand it to bind, which finds both children and
 * stores them in final fields for later access.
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

public final class DialogUpdataHmTipLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView define;

  @NonNull
  public final TextView title;

  private DialogUpdataHmTipLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView define,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.define = define;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdataHmTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdataHmTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the inflated root even when not attaching. When
    // attachToParent is true, parent must not be null, since it is dereferenced directly.
    View root = inflater.inflate(R.layout.dialog_updata_hm_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdataHmTipLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // define is looked up before title, so a layout missing both reports "define".
    missingId: {
      missingId = "define";
      TextView define = rootView.findViewById(R.id.define);
      if (define == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only with both views found. The root is cast to FrameLayout, which fails for any
      // other root type.
      return new DialogUpdataHmTipLayoutBinding((FrameLayout) rootView, define, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
