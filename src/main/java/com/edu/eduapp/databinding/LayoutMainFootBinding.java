/*
 * Gives typed access to the views of the layout_main_foot resource, whose RelativeLayout root
 * holds nine looked-up children: footGroup, a RadioGroup, five RadioButtons and two TextViews.
 * Callers either call inflate, which creates the view tree and hands it to bind, or call bind on a
 * tree they already have. bind finds every child by its resource ID and builds the instance only
 * once all nine are found, so each public field is non-null after construction. The fields are
 * final, set once in the private constructor, and point at the views themselves.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class LayoutMainFootBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout footGroup;

  @NonNull
  public final RadioGroup mainRg;

  @NonNull
  public final TextView mainTabFx;

  @NonNull
  public final TextView mainTabTwoTv;

  @NonNull
  public final RadioButton rbAlumni;

  @NonNull
  public final RadioButton rbMailList;

  @NonNull
  public final RadioButton rbMessage;

  @NonNull
  public final RadioButton rbMy;

  @NonNull
  public final RadioButton rbService;

  private LayoutMainFootBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout footGroup, @NonNull RadioGroup mainRg, @NonNull TextView mainTabFx,
      @NonNull TextView mainTabTwoTv, @NonNull RadioButton rbAlumni,
      @NonNull RadioButton rbMailList, @NonNull RadioButton rbMessage, @NonNull RadioButton rbMy,
      @NonNull RadioButton rbService) {
    this.rootView = rootView;
    this.footGroup = footGroup;
    this.mainRg = mainRg;
    this.mainTabFx = mainTabFx;
    this.mainTabTwoTv = mainTabTwoTv;
    this.rbAlumni = rbAlumni;
    this.rbMailList = rbMailList;
    this.rbMessage = rbMessage;
    this.rbMy = rbMy;
    this.rbService = rbService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent, while still returning the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.layout_main_foot, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainFootBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw below. id and missingId
    // always hold the most recent lookup, so the message names the first view not found: a missing
    // main_rg gives "Missing required view with ID: mainRg".
    missingId: {
      id = R.id.footGroup;
      missingId = "footGroup";
      RelativeLayout footGroup = rootView.findViewById(id);
      if (footGroup == null) {
        break missingId;
      }

      id = R.id.main_rg;
      missingId = "mainRg";
      RadioGroup mainRg = rootView.findViewById(id);
      if (mainRg == null) {
        break missingId;
      }

      id = R.id.main_tab_fx;
      missingId = "mainTabFx";
      TextView mainTabFx = rootView.findViewById(id);
      if (mainTabFx == null) {
        break missingId;
      }

      id = R.id.main_tab_two_tv;
      missingId = "mainTabTwoTv";
      TextView mainTabTwoTv = rootView.findViewById(id);
      if (mainTabTwoTv == null) {
        break missingId;
      }

      id = R.id.rb_alumni;
      missingId = "rbAlumni";
      RadioButton rbAlumni = rootView.findViewById(id);
      if (rbAlumni == null) {
        break missingId;
      }

      id = R.id.rb_mail_list;
      missingId = "rbMailList";
      RadioButton rbMailList = rootView.findViewById(id);
      if (rbMailList == null) {
        break missingId;
      }

      id = R.id.rb_message;
      missingId = "rbMessage";
      RadioButton rbMessage = rootView.findViewById(id);
      if (rbMessage == null) {
        break missingId;
      }

      id = R.id.rb_my;
      missingId = "rbMy";
      RadioButton rbMy = rootView.findViewById(id);
      if (rbMy == null) {
        break missingId;
      }

      id = R.id.rb_service;
      missingId = "rbService";
      RadioButton rbService = rootView.findViewById(id);
      if (rbService == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the view given to bind to be
      // a RelativeLayout, or a ClassCastException is thrown.
      return new LayoutMainFootBinding((RelativeLayout) rootView, footGroup, mainRg, mainTabFx,
          mainTabTwoTv, rbAlumni, rbMailList, rbMessage, rbMy, rbService);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
