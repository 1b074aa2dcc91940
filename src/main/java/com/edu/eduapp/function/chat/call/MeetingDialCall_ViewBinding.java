/*
 * Connects MeetingDialCall's annotated fields and hang-up handler to its layout. The constructor
 * looks up four required views by id, assigns them to the activity, and puts a click listener on
 * the hang-up button that forwards to onClick. unbind nulls those fields and removes the listener.
 */
package com.edu.eduapp.function.chat.call;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class MeetingDialCall_ViewBinding implements Unbinder {
  private MeetingDialCall target;

  private View callHangUpView;

  public MeetingDialCall_ViewBinding(MeetingDialCall target) {
    // With no source view given, the window's decor view is the root that views are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingDialCall_ViewBinding(final MeetingDialCall target, View source) {
    this.target = target;

    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.call_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.call_name, "field 'mTvName'", TextView.class);
    target.mTvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_meeting_member, "field 'mTvMemberNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.call_hang_up, "method 'onClick'");
    callHangUpView = view;
    // The debouncing listener drops taps that arrive too soon after one already handled, so a
    // quick double tap does not hang up twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetingDialCall target = this.target;
    // Unbinding a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvMemberNum = null;
    target.mRecyclerView = null;

    callHangUpView.setOnClickListener(null);
    callHangUpView = null;
  }
}
