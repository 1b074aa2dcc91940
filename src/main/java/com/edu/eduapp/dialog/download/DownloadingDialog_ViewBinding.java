/*
 * Binds DownloadingDialog's fields to views in the inflated layout and routes clicks on cancel,
 * define and tips to its onClick through debouncing listeners. The three View fields are kept only
 * so unbind can detach those listeners. unbind clears every binding, and calling it a second time
 * throws.
 */
package com.edu.eduapp.dialog.download;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class DownloadingDialog_ViewBinding implements Unbinder {
  private DownloadingDialog target;

  private View cancelView;

  private View defineView;

  private View tipsView;

  public DownloadingDialog_ViewBinding(DownloadingDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops a repeat click that arrives right after the first, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.define, "field 'define' and method 'onClick'");
    target.define = Utils.castView(view, R.id.define, "field 'define'", TextView.class);
    defineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.speed = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speed'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // tips gets only a click listener and no field on the dialog.
    view = Utils.findRequiredView(source, R.id.tips, "method 'onClick'");
    tipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadingDialog target = this.target;
    // target is nulled first so that a second unbind is detected here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views, so the dialog does not keep a destroyed layout
    // alive.
    target.cancel = null;
    target.define = null;
    target.number = null;
    target.speed = null;
    target.progressBar = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    defineView.setOnClickListener(null);
    defineView = null;
    tipsView.setOnClickListener(null);
    tipsView = null;
  }
}
