/*
 * Binds the tel auth layout: a close image, the tel and timeStat text views, and a
 * VerificationView, all under a LinearLayout root. The inflate overloads build the tree from
 * R.layout.activity_tel_auth and hand it to bind. bind requires all four views and fails with the
 * name of the first absent one.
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
import com.edu.eduapp.widget.VerificationView;

public final class ActivityTelAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tel;

  @NonNull
  public final TextView timeStat;

  @NonNull
  public final VerificationView verificationView;

  /**
   * Private; bind calls it only after the four lookups have all succeeded.
   */
  private ActivityTelAuthBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView tel, @NonNull TextView timeStat,
      @NonNull VerificationView verificationView) {
    this.rootView = rootView;
    this.close = close;
    this.tel = tel;
    this.timeStat = timeStat;
    this.verificationView = verificationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTelAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachment turned off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so inflation itself never attaches. A true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_tel_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelAuthBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each missingName assignment comes before its lookup, so the break leaves the name of the
    // view that was not found. For example, if timeStat is missing, close and tel were found and
    // verificationView is not searched.
    missingId: {
      id = R.id.close;
      missingName = "close";
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tel;
      missingName = "tel";
      TextView tel = rootView.findViewById(id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.timeStat;
      missingName = "timeStat";
      TextView timeStat = rootView.findViewById(id);
      if (timeStat == null) {
        break missingId;
      }

      id = R.id.verificationView;
      missingName = "verificationView";
      VerificationView verificationView = rootView.findViewById(id);
      if (verificationView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new ActivityTelAuthBinding((LinearLayout) rootView, close, tel, timeStat,
          verificationView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
