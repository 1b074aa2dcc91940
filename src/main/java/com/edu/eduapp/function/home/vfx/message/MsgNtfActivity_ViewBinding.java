/*
 * Binds the title, list, refresh layout and loading view of MsgNtfActivity by id, and sends taps
 * on the back button to its onClick. unbind undoes both. The one-argument constructor searches the
 * window's decor view, so it only works once the activity's content view has been set.
 */
package com.edu.eduapp.function.home.vfx.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MsgNtfActivity_ViewBinding implements Unbinder {
  private MsgNtfActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back button.
   */
  private View view7f090296;

  public MsgNtfActivity_ViewBinding(MsgNtfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgNtfActivity_ViewBinding(final MsgNtfActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with the quoted field name if the layout lacks that id or holds
    // another view type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", BaseLoadingView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f090296 = view;
    // The debouncing listener filters rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MsgNtfActivity target = this.target;
    // A second unbind throws because the first one set target to null. The fields cleared next are
    // the ones MsgNtfActivity.close checks before touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerview = null;
    target.smartRefresh = null;
    target.loadingView = null;

    view7f090296.setOnClickListener(null);
    view7f090296 = null;
  }
}
