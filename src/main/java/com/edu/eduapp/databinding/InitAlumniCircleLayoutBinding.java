/*
 * Binds the init_alumni_circle_layout layout: a ScrollView root whose tree holds two EditTexts, a
 * CheckBox, an agreement TextView, a close ImageView, a QMUI radius image view, an image button, a
 * start button and a ScrollView found by the ID initAlumni. Callers get an instance from either
 * inflate overload or by passing an existing view to bind. bind checks the nine children in
 * declaration order and throws at the first one missing, so every public field of a returned
 * binding is non-null.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class InitAlumniCircleLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from casting the view given to bind, so the layout's top element
   * must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final ImageView close;

  @NonNull
  public final QMUIRadiusImageView headPortrait;

  @NonNull
  public final ScrollView initAlumni;

  @NonNull
  public final EditText nickName;

  @NonNull
  public final CheckBox readStatus;

  @NonNull
  public final QMUIAlphaImageButton setHeader;

  @NonNull
  public final EditText sign;

  @NonNull
  public final QMUIAlphaButton startAlumni;

  private InitAlumniCircleLayoutBinding(@NonNull ScrollView rootView, @NonNull TextView agreement,
      @NonNull ImageView close, @NonNull QMUIRadiusImageView headPortrait,
      @NonNull ScrollView initAlumni, @NonNull EditText nickName, @NonNull CheckBox readStatus,
      @NonNull QMUIAlphaImageButton setHeader, @NonNull EditText sign,
      @NonNull QMUIAlphaButton startAlumni) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.close = close;
    this.headPortrait = headPortrait;
    this.initAlumni = initAlumni;
    this.nickName = nickName;
    this.readStatus = readStatus;
    this.setHeader = setHeader;
    this.sign = sign;
    this.startAlumni = startAlumni;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InitAlumniCircleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, is used only to create layout parameters for the root; attaching happens
   * through addView, and only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static InitAlumniCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.init_alumni_circle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitAlumniCircleLayoutBinding bind(@NonNull View rootView) {
    // Updated before each of the nine lookups; for example, if only startAlumni is absent, the
    // first eight pass and the exception ends in startAlumni.
    String missingId;
    missingId: {
      missingId = "agreement";
      TextView agreement = rootView.findViewById(R.id.agreement);
      if (agreement == null) {
        break missingId;
      }

      missingId = "close";
      ImageView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "headPortrait";
      QMUIRadiusImageView headPortrait = rootView.findViewById(R.id.headPortrait);
      if (headPortrait == null) {
        break missingId;
      }

      // findViewById also matches the view it is called on, so initAlumni may be the same object
      // as the root when the root carries that ID.
      missingId = "initAlumni";
      ScrollView initAlumni = rootView.findViewById(R.id.initAlumni);
      if (initAlumni == null) {
        break missingId;
      }

      missingId = "nickName";
      EditText nickName = rootView.findViewById(R.id.nickName);
      if (nickName == null) {
        break missingId;
      }

      missingId = "readStatus";
      CheckBox readStatus = rootView.findViewById(R.id.readStatus);
      if (readStatus == null) {
        break missingId;
      }

      missingId = "setHeader";
      QMUIAlphaImageButton setHeader = rootView.findViewById(R.id.setHeader);
      if (setHeader == null) {
        break missingId;
      }

      missingId = "sign";
      EditText sign = rootView.findViewById(R.id.sign);
      if (sign == null) {
        break missingId;
      }

      missingId = "startAlumni";
      QMUIAlphaButton startAlumni = rootView.findViewById(R.id.startAlumni);
      if (startAlumni == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameter order, which is also the field
      // declaration order.
      return new InitAlumniCircleLayoutBinding((ScrollView) rootView, agreement, close, headPortrait,
          initAlumni, nickName, readStatus, setHeader, sign, startAlumni);
    }
    // Reached only by a break; the text names the field, not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
