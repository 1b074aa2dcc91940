/*
 * Connects RecordActivity to its layout. It stores the record view in the activity's field and
 * routes clicks on finishPage to onClick, keeping that view so unbind can detach the listener.
 */
package com.edu.eduapp.third.record;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  private View view7f09020c;

  public RecordActivity_ViewBinding(RecordActivity target) {
    // Searches for views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.finishPage, "method 'onClick'");
    view7f09020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RecordActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.record = null;

    view7f09020c.setOnClickListener(null);
    view7f09020c = null;
  }
}
