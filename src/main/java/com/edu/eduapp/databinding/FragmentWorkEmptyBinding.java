/*
 * Binds the fragment_work_empty layout: a LinearLayout root containing a QMUIAlphaFrameLayout
 * named retry and a TextView for tip text. Callers either inflate through one of the inflate
 * overloads, which hand the root to bind, or call bind on a view they already have. bind finds
 * both children in order and throws if either is absent.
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
import com.qmuiteam.qmui.alpha.QMUIAlphaFrameLayout;

public final class FragmentWorkEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIAlphaFrameLayout retry;

  @NonNull
  public final TextView tipContent;

  private FragmentWorkEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIAlphaFrameLayout retry, @NonNull TextView tipContent) {
    this.rootView = rootView;
    this.retry = retry;
    this.tipContent = tipContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly; the
   * inflater itself never attaches.
   */
  @NonNull
  public static FragmentWorkEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_work_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkEmptyBinding bind(@NonNull View rootView) {
    // If retry is found but tipContent is not, missingId has already moved on to tipContent, so
    // the exception names the second view.
    String missingId;
    missingId: {
      missingId = "retry";
      QMUIAlphaFrameLayout retry = rootView.findViewById(R.id.retry);
      if (retry == null) {
        break missingId;
      }

      missingId = "tipContent";
      TextView tipContent = rootView.findViewById(R.id.tipContent);
      if (tipContent == null) {
        break missingId;
      }

      return new FragmentWorkEmptyBinding((LinearLayout) rootView, retry, tipContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
