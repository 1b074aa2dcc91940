/*
 * Binds the dialog_report_popouwindow layout, whose FrameLayout root holds a single TextView
 * referenced as reportBtn. The inflate methods inflate the layout and pass its root to bind, which
 * checks that the one required view exists before building the instance.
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

public final class DialogReportPopouwindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView reportBtn;

  private DialogReportPopouwindowBinding(@NonNull FrameLayout rootView,
      @NonNull TextView reportBtn) {
    this.rootView = rootView;
    this.reportBtn = reportBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportPopouwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportPopouwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand only when asked; attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_report_popouwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportPopouwindowBinding bind(@NonNull View rootView) {
    // With one view there is no labeled block: a single lookup, and on null the thrown message
    // names reportBtn directly.
    TextView reportBtn = rootView.findViewById(R.id.reportBtn);
    if (reportBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("reportBtn"));
    }

    // Throws ClassCastException if the root passed to bind is not a FrameLayout.
    return new DialogReportPopouwindowBinding((FrameLayout) rootView, reportBtn);
  }
}
