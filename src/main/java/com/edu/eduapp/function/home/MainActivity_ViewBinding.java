/*
 * Uses ButterKnife to bind MainActivity's bottom-tab views to its fields and to route clicks on
 * the four tab buttons to its onClick. The constructor finds each view by id in the source view
 * and assigns it to the activity. unbind reverses this by nulling those fields and detaching the
 * listeners, and it can run only once per binding.
 */
package com.edu.eduapp.function.home;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this and uses the null value to reject a second call.
   */
  private MainActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity
   * fields are nulled; rb_message has no activity field, so this is its only reference.
   */
  private View rbServiceView;
  private View rbAlumniView;
  private View rbMailListView;
  private View rbMessageView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.main_rg, "field 'mRadioGroup'", RadioGroup.class);
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rb_service, "field 'mainService' and method 'onClick'");
    target.mainService = Utils.castView(view, R.id.rb_service, "field 'mainService'", RadioButton.class);
    rbServiceView = view;
    // Clicks pass through a debouncing listener, so rapid repeated taps are filtered before they
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_alumni, "field 'rb_alumni' and method 'onClick'");
    target.rb_alumni = Utils.castView(view, R.id.rb_alumni, "field 'rb_alumni'", RadioButton.class);
    rbAlumniView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvMessageNum = Utils.findRequiredViewAsType(source, R.id.main_tab_two_tv, "field 'mTvMessageNum'", TextView.class);
    target.fxMessageNum = Utils.findRequiredViewAsType(source, R.id.main_tab_fx, "field 'fxMessageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_mail_list, "field 'rb_mail_list' and method 'onClick'");
    target.rb_mail_list = Utils.castView(view, R.id.rb_mail_list, "field 'rb_mail_list'", RadioButton.class);
    rbMailListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.footGroup = Utils.findRequiredViewAsType(source, R.id.footGroup, "field 'footGroup'", RelativeLayout.class);
    // This tab is only wired for clicks and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.rb_message, "method 'onClick'");
    rbMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mainService = null;
    target.rb_alumni = null;
    target.mTvMessageNum = null;
    target.fxMessageNum = null;
    target.rb_mail_list = null;
    target.footGroup = null;

    // Removing the listeners stops these views from keeping references to the activity after
    // unbinding.
    rbServiceView.setOnClickListener(null);
    rbServiceView = null;
    rbAlumniView.setOnClickListener(null);
    rbAlumniView = null;
    rbMailListView.setOnClickListener(null);
    rbMailListView = null;
    rbMessageView.setOnClickListener(null);
    rbMessageView = null;
  }
}
