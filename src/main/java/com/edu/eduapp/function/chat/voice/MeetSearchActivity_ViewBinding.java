/*
 * Connects MeetSearchActivity's three view fields to the views with matching ids in its layout and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, and unbind may run once only.
 */
package com.edu.eduapp.function.chat.voice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import com.edu.eduapp.base.custom.SearchEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MeetSearchActivity_ViewBinding implements Unbinder {
  private MeetSearchActivity target;

  public MeetSearchActivity_ViewBinding(MeetSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeetSearchActivity_ViewBinding(MeetSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has that id or the view has another type, naming
    // the field in the message.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", SearchEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeetSearchActivity target = this.target;
    // Nulling target on the first unbind is what lets a second call be detected and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.recyclerView = null;
    target.smartRefresh = null;
  }
}
