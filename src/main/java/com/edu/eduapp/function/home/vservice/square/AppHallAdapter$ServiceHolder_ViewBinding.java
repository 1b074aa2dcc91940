/*
 * Binds a category row holder of the service hall list, using the same title text and nested list
 * ids as the header row. The constructor fills both holder fields from the root view. unbind nulls
 * them and clears the holder reference, so unbinding twice throws IllegalStateException.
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

public class AppHallAdapter$ServiceHolder_ViewBinding implements Unbinder {
  private AppHallAdapter.ServiceHolder target;

  @UiThread
  public AppHallAdapter$ServiceHolder_ViewBinding(AppHallAdapter.ServiceHolder target,
      View source) {
    this.target = target;

    // The holder's fields are set directly, so they must not be private.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppHallAdapter.ServiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.recyclerview = null;
  }
}
