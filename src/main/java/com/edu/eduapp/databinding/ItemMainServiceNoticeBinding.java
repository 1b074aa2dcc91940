/*
 * Binds the item_main_service_notice layout: a QMUILinearLayout root with itemNotice, a title, a
 * lookNotice text, a notData view, a ViewFlipper and a loading layout. bind resolves the ids in
 * order and wraps the loading view in its own FragmentServiceNoticeLoadingBinding. As a result,
 * loadingLayout is a nested binding, not a view. The binding is built only after all six lookups
 * succeed.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * 公告
 */
public final class ItemMainServiceNoticeBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUILinearLayout itemNotice;

  /**
   * This is a nested binding; its root view is reached through loadingLayout.getRoot().
   */
  @NonNull
  public final FragmentServiceNoticeLoadingBinding loadingLayout;

  @NonNull
  public final TextView lookNotice;

  @NonNull
  public final LinearLayout notData;

  @NonNull
  public final ViewFlipper noticeFlipper;

  @NonNull
  public final TextView noticeTitle;

  private ItemMainServiceNoticeBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUILinearLayout itemNotice,
      @NonNull FragmentServiceNoticeLoadingBinding loadingLayout, @NonNull TextView lookNotice,
      @NonNull LinearLayout notData, @NonNull ViewFlipper noticeFlipper,
      @NonNull TextView noticeTitle) {
    this.rootView = rootView;
    this.itemNotice = itemNotice;
    this.loadingLayout = loadingLayout;
    this.lookNotice = lookNotice;
    this.notData = notData;
    this.noticeFlipper = noticeFlipper;
    this.noticeTitle = noticeTitle;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainServiceNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainServiceNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done by addView, so a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_main_service_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainServiceNoticeBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.itemNotice;
      missingName = "itemNotice";
      QMUILinearLayout itemNotice = (QMUILinearLayout) rootView.findViewById(id);
      if (itemNotice == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      missingName = "loadingLayout";
      // Looked up as a plain View because it is only passed on to the nested binding's bind.
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The nested bind runs right away, before lookNotice and the remaining ids are checked. Any
      // failure it raises therefore comes ahead of theirs.
      FragmentServiceNoticeLoadingBinding binding_loadingLayout = FragmentServiceNoticeLoadingBinding.bind(loadingLayout);

      id = R.id.lookNotice;
      missingName = "lookNotice";
      TextView lookNotice = (TextView) rootView.findViewById(id);
      if (lookNotice == null) {
        break missingId;
      }

      id = R.id.notData;
      missingName = "notData";
      LinearLayout notData = (LinearLayout) rootView.findViewById(id);
      if (notData == null) {
        break missingId;
      }

      id = R.id.noticeFlipper;
      missingName = "noticeFlipper";
      ViewFlipper noticeFlipper = (ViewFlipper) rootView.findViewById(id);
      if (noticeFlipper == null) {
        break missingId;
      }

      id = R.id.noticeTitle;
      missingName = "noticeTitle";
      TextView noticeTitle = (TextView) rootView.findViewById(id);
      if (noticeTitle == null) {
        break missingId;
      }

      // The root cast requires a QMUILinearLayout; any other type throws ClassCastException.
      return new ItemMainServiceNoticeBinding((QMUILinearLayout) rootView, itemNotice,
          binding_loadingLayout, lookNotice, notData, noticeFlipper, noticeTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
