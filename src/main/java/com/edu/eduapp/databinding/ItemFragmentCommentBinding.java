/*
 * Wraps an inflated item_fragment_comment layout and holds typed references to six child views
 * plus the LinearLayout root, so callers read fields instead of calling findViewById again. Both
 * inflate overloads end in bind. bind looks each id up once, in a fixed order. It then either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ItemFragmentCommentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView headPortrait;

  @NonNull
  public final ImageView mpType;

  @NonNull
  public final TextView name;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * this nested list.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView time;

  private ItemFragmentCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView headPortrait, @NonNull ImageView mpType, @NonNull TextView name,
      @NonNull RecyclerView recyclerview, @NonNull TextView time) {
    this.rootView = rootView;
    this.content = content;
    this.headPortrait = headPortrait;
    this.mpType = mpType;
    this.name = name;
    this.recyclerview = recyclerview;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater. The parent is still given so the inflater
    // can build matching layout params for the root, and attaching is done by hand below. When
    // attachToParent is true, parent must be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.item_fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentCommentBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block lets each failed lookup break straight to the throw below, and missingId
    // always holds the id being looked up. If both name and time are absent, the message reads
    // "Missing required view with ID: name", the first in this order.
    missingId: {
      missingId = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "headPortrait";
      ImageView headPortrait = rootView.findViewById(R.id.headPortrait);
      if (headPortrait == null) {
        break missingId;
      }

      missingId = "mpType";
      ImageView mpType = rootView.findViewById(R.id.mpType);
      if (mpType == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type ends in
      // a ClassCastException here.
      return new ItemFragmentCommentBinding((LinearLayout) rootView, content, headPortrait, mpType,
          name, recyclerview, time);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
