/*
 * Binds one item layout: inflate builds its LinearLayout root and bind finds the single goLogin
 * TextView inside it, throwing a NullPointerException that names goLogin if the layout lacks it.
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

public final class ItemAlumniMainLoginTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goLogin;

  private ItemAlumniMainLoginTipBinding(@NonNull LinearLayout rootView, @NonNull TextView goLogin) {
    this.rootView = rootView;
    this.goLogin = goLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlumniMainLoginTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlumniMainLoginTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; addView then attaches it when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_alumni_main_login_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlumniMainLoginTipBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "goLogin";
      TextView goLogin = (TextView) rootView.findViewById(R.id.goLogin);
      if (goLogin == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other type throws ClassCastException.
      return new ItemAlumniMainLoginTipBinding((LinearLayout) rootView, goLogin);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
