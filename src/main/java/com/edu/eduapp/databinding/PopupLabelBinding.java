/*
 * Turns the popup_label layout into an object holding typed, non-null references to its root
 * LinearLayout and five child views. Both inflate overloads lead into bind, and bind can also be
 * used on a view inflated elsewhere. The private constructor is called only once every child
 * lookup has succeeded, so no public field is ever left null.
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
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class PopupLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final QMUIAlphaImageButton close;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final LinearLayout tabLayoutGroup;

  @NonNull
  public final TextView tipInfo;

  private PopupLabelBinding(@NonNull LinearLayout rootView, @NonNull View background,
      @NonNull QMUIAlphaImageButton close, @NonNull TagFlowLayout flowLayout,
      @NonNull LinearLayout tabLayoutGroup, @NonNull TextView tipInfo) {
    this.rootView = rootView;
    this.background = background;
    this.close = close;
    this.flowLayout = flowLayout;
    this.tabLayoutGroup = tabLayoutGroup;
    this.tipInfo = tipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so the returned root is always the
    // layout's own root, never the parent; attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.popup_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Lookups run in field order, so if both close and tipInfo are absent the message names only
    // close.
    missingId: {
      missingId = "background";
      View background = rootView.findViewById(R.id.background);
      if (background == null) {
        break missingId;
      }

      missingId = "close";
      QMUIAlphaImageButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "flowLayout";
      TagFlowLayout flowLayout = rootView.findViewById(R.id.flowLayout);
      if (flowLayout == null) {
        break missingId;
      }

      missingId = "tabLayoutGroup";
      LinearLayout tabLayoutGroup = rootView.findViewById(R.id.tabLayoutGroup);
      if (tabLayoutGroup == null) {
        break missingId;
      }

      missingId = "tipInfo";
      TextView tipInfo = rootView.findViewById(R.id.tipInfo);
      if (tipInfo == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout; any other view type fails
      // here with ClassCastException even though every child was found.
      return new PopupLabelBinding((LinearLayout) rootView, background, close, flowLayout,
          tabLayoutGroup, tipInfo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
