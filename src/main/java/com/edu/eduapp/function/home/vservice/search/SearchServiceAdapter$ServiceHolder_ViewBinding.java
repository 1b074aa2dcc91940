/*
 * Binds the icon and name views of a search-result row holder to its fields by id, and clears them
 * again on unbind.
 */
package com.edu.eduapp.function.home.vservice.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class SearchServiceAdapter$ServiceHolder_ViewBinding implements Unbinder {
  private SearchServiceAdapter.ServiceHolder target;

  public SearchServiceAdapter$ServiceHolder_ViewBinding(SearchServiceAdapter.ServiceHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.servcieIcon = Utils.findRequiredViewAsType(source, R.id.servcieIcon, "field 'servcieIcon'", ImageView.class);
    target.servcieName = Utils.findRequiredViewAsType(source, R.id.servcieName, "field 'servcieName'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchServiceAdapter.ServiceHolder target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.servcieIcon = null;
    target.servcieName = null;
  }
}
