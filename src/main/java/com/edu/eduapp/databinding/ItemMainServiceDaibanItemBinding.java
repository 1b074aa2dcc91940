/*
 * Holds typed references to the views of the item_main_service_daiban_item row: a ConstraintLayout
 * root with five SQ text views, a status text, a next image, a line view, a barrier and a nested
 * itemLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * child by id in a fixed order and calls the private constructor only after every lookup succeeds.
 * As a result, a binding from bind or inflate holds no null view.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

/**
 * 代办的ITEM布局
 */
public final class ItemMainServiceDaibanItemBinding implements ViewBinding {
  /**
   * The inflated root itself, reached through getRoot; itemLayout is a separate field with its own
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView SQNameTime;

  @NonNull
  public final TextView SQNameTitle;

  @NonNull
  public final TextView SQTitle;

  @NonNull
  public final TextView SQUserName;

  @NonNull
  public final TextView SQUserTime;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView status;

  private ItemMainServiceDaibanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView SQNameTime, @NonNull TextView SQNameTitle, @NonNull TextView SQTitle,
      @NonNull TextView SQUserName, @NonNull TextView SQUserTime, @NonNull Barrier barrier,
      @NonNull ConstraintLayout itemLayout, @NonNull View line, @NonNull ImageView next,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.SQNameTime = SQNameTime;
    this.SQNameTitle = SQNameTitle;
    this.SQTitle = SQTitle;
    this.SQUserName = SQUserName;
    this.SQUserTime = SQUserTime;
    this.barrier = barrier;
    this.itemLayout = itemLayout;
    this.line = line;
    this.next = next;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainServiceDaibanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container is available to build the root's layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainServiceDaibanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested. The parent still supplies
    // matching layout params. Attaching is then done by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_main_service_daiban_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainServiceDaibanItemBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each step records the id and name before its lookup, so a break leaves missingName naming
    // the first absent view in this order. For example, a row lacking only barrier gets past the
    // five text views and fails with "Missing required view with ID: barrier".
    missingId: {
      id = R.id.SQNameTime;
      missingName = "SQNameTime";
      TextView SQNameTime = (TextView) rootView.findViewById(id);
      if (SQNameTime == null) {
        break missingId;
      }

      id = R.id.SQNameTitle;
      missingName = "SQNameTitle";
      TextView SQNameTitle = (TextView) rootView.findViewById(id);
      if (SQNameTitle == null) {
        break missingId;
      }

      id = R.id.SQTitle;
      missingName = "SQTitle";
      TextView SQTitle = (TextView) rootView.findViewById(id);
      if (SQTitle == null) {
        break missingId;
      }

      id = R.id.SQUserName;
      missingName = "SQUserName";
      TextView SQUserName = (TextView) rootView.findViewById(id);
      if (SQUserName == null) {
        break missingId;
      }

      id = R.id.SQUserTime;
      missingName = "SQUserTime";
      TextView SQUserTime = (TextView) rootView.findViewById(id);
      if (SQUserTime == null) {
        break missingId;
      }

      id = R.id.barrier;
      missingName = "barrier";
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      missingName = "itemLayout";
      ConstraintLayout itemLayout = (ConstraintLayout) rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.line;
      missingName = "line";
      // No cast is needed here because the field is a plain View.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.next;
      missingName = "next";
      ImageView next = (ImageView) rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.status;
      missingName = "status";
      TextView status = (TextView) rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is given a view of
      // another type.
      return new ItemMainServiceDaibanItemBinding((ConstraintLayout) rootView, SQNameTime,
          SQNameTitle, SQTitle, SQUserName, SQUserTime, barrier, itemLayout, line, next, status);
    }
    // This is reached only through a break, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
