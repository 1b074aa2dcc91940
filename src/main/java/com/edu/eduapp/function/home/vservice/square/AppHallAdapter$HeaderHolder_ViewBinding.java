/*
 * Binds the header row holder of the service hall list. The constructor looks up the title text
 * and the nested list view by id in the given root view and stores them on the holder. unbind
 * clears both fields and drops the holder, so a second unbind throws IllegalStateException.
 */
package com.edu.eduapp.function.home.vservice.square;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class AppHallAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private AppHallAdapter.HeaderHolder target;

  @UiThread
  public AppHallAdapter$HeaderHolder_ViewBinding(AppHallAdapter.HeaderHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so the layout must contain both views.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppHallAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.recyclerview = null;
  }
}
