/*
 * Binds the msg_search_select_layout layout: three TextViews, chat, contact and subNumber, inside
 * a LinearLayout root. inflate produces the view tree and forwards its root to bind, which finds
 * each TextView by ID and returns a binding whose fields all point into that tree.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

/**
 * This class contains references to the views in the layout file, allowing code
 * to access them without the use of {@code findViewById}.
 */
public final class MsgSearchSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chat;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView subNumber;

  private MsgSearchSelectLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView chat,
      @NonNull TextView contact, @NonNull TextView subNumber) {
    this.rootView = rootView;
    this.chat = chat;
    this.contact = contact;
    this.subNumber = subNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSearchSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSearchSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only to create layout params for the root. It must be
    // non-null if attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.msg_search_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSearchSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported after the block.
    String id;
    // Each TextView is looked up in turn. If chat and contact exist but subNumber does not, id is
    // "subNumber" when the block is left and the exception names it.
    missingId: {
      id = "chat";
      TextView chat = (TextView) rootView.findViewById(R.id.chat);
      if (chat == null) {
        break missingId;
      }

      id = "contact";
      TextView contact = (TextView) rootView.findViewById(R.id.contact);
      if (contact == null) {
        break missingId;
      }

      id = "subNumber";
      TextView subNumber = (TextView) rootView.findViewById(R.id.subNumber);
      if (subNumber == null) {
        break missingId;
      }

      // The three views are passed in field order, matching the private constructor's parameters,
      // which all share the TextView type, so a swap would still compile.
      return new MsgSearchSelectLayoutBinding((LinearLayout) rootView, chat, contact, subNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
