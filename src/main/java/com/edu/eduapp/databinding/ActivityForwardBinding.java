/*
 * Gives typed access to the four required views of the activity_forward layout: a loading view, a
 * RecyclerView and two text views. inflate produces the tree and bind resolves the children one by
 * one. It returns an instance only when all four are found, and otherwise throws, naming the first
 * that is missing. The fields are final, so the references stay fixed for the life of the
 * instance.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseLoadingView;

public final class ActivityForwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChooseGroup;

  @NonNull
  public final TextView tvCreateGroupChat;

  private ActivityForwardBinding(@NonNull LinearLayout rootView,
      @NonNull BaseLoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvChooseGroup, @NonNull TextView tvCreateGroupChat) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.tvChooseGroup = tvChooseGroup;
    this.tvCreateGroupChat = tvCreateGroupChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; attaching happens by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForwardBinding bind(@NonNull View rootView) {
    // Each lookup records its binding name; a missing view leaves the block to the error below.
    int id;
    String missingId;
    missingId: {
      id = R.id.loadingView;
      missingId = "loadingView";
      BaseLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_choose_group;
      // The recorded name is the field name, not the resource name: a missing tv_choose_group is
      // reported as tvChooseGroup.
      missingId = "tvChooseGroup";
      TextView tvChooseGroup = rootView.findViewById(id);
      if (tvChooseGroup == null) {
        break missingId;
      }

      id = R.id.tv_create_group_chat;
      missingId = "tvCreateGroupChat";
      TextView tvCreateGroupChat = rootView.findViewById(id);
      if (tvCreateGroupChat == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityForwardBinding((LinearLayout) rootView, loadingView, recyclerView,
          tvChooseGroup, tvCreateGroupChat);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
