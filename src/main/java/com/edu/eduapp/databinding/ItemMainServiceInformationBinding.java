/*
 * Binds the item_main_service_information layout: a QMUILinearLayout root holding flowTitle, a
 * QMUILinearLayout itemMedia, the lookMoreInfo image and a QMUIFloatLayout. inflate builds the
 * tree and hands it to bind. bind checks the four ids in declaration order and builds the binding
 * only when all are present.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

/**
 * 资讯
 */
public final class ItemMainServiceInformationBinding implements ViewBinding {
  /**
   * Reached through getRoot; itemMedia is a separate field resolved by its own id.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final TextView flowTitle;

  @NonNull
  public final QMUILinearLayout itemMedia;

  @NonNull
  public final ImageView lookMoreInfo;

  @NonNull
  public final QMUIFloatLayout qmuiFlowLayout;

  private ItemMainServiceInformationBinding(@NonNull QMUILinearLayout rootView,
      @NonNull TextView flowTitle, @NonNull QMUILinearLayout itemMedia,
      @NonNull ImageView lookMoreInfo, @NonNull QMUIFloatLayout qmuiFlowLayout) {
    this.rootView = rootView;
    this.flowTitle = flowTitle;
    this.itemMedia = itemMedia;
    this.lookMoreInfo = lookMoreInfo;
    this.qmuiFlowLayout = qmuiFlowLayout;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainServiceInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainServiceInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. addView attaches the root
    // afterwards when asked, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_main_service_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainServiceInformationBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // If qmuiFlowLayout is absent after the first three lookups succeed, missingName is
    // "qmuiFlowLayout" at the break. That name then ends up in the exception message.
    missingId: {
      id = R.id.flowTitle;
      missingName = "flowTitle";
      TextView flowTitle = (TextView) rootView.findViewById(id);
      if (flowTitle == null) {
        break missingId;
      }

      id = R.id.itemMedia;
      missingName = "itemMedia";
      QMUILinearLayout itemMedia = (QMUILinearLayout) rootView.findViewById(id);
      if (itemMedia == null) {
        break missingId;
      }

      id = R.id.lookMoreInfo;
      missingName = "lookMoreInfo";
      ImageView lookMoreInfo = (ImageView) rootView.findViewById(id);
      if (lookMoreInfo == null) {
        break missingId;
      }

      id = R.id.qmuiFlowLayout;
      missingName = "qmuiFlowLayout";
      QMUIFloatLayout qmuiFlowLayout = (QMUIFloatLayout) rootView.findViewById(id);
      if (qmuiFlowLayout == null) {
        break missingId;
      }

      // The root cast to QMUILinearLayout throws ClassCastException for any other root type.
      return new ItemMainServiceInformationBinding((QMUILinearLayout) rootView, flowTitle,
          itemMedia, lookMoreInfo, qmuiFlowLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
