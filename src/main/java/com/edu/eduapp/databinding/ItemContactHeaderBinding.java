/*
 * Holds typed references to the contact list header: a LinearLayout root and eight children. These
 * are five FrameLayouts, a LinearLayout named mechanism, the newFriendNum TextView and a
 * SearchLayout. Both inflate overloads build the tree from R.layout.item_contact_header and pass
 * it to bind. bind finds the children in a fixed order and builds the binding only when all eight
 * exist; otherwise it throws NullPointerException naming the first field it failed to find.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.base.custom.SearchLayout;

public final class ItemContactHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.NewFriend. The capitalised field name follows that id spelling, whereas
   * newFriendNum comes from new_friend_num.
   */
  @NonNull
  public final FrameLayout NewFriend;

  @NonNull
  public final FrameLayout blackList;

  @NonNull
  public final FrameLayout empty;

  @NonNull
  public final LinearLayout mechanism;

  @NonNull
  public final FrameLayout myGroup;

  @NonNull
  public final TextView newFriendNum;

  @NonNull
  public final FrameLayout publicNum;

  /**
   * A SearchLayout from this app's base.custom package. It is checked last, so it is reported
   * missing only when the seven views before it exist.
   */
  @NonNull
  public final SearchLayout searchLayout;

  /**
   * Private, so bind is the only way to create an instance. It only stores the references it is
   * given.
   */
  private ItemContactHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout NewFriend, @NonNull FrameLayout blackList, @NonNull FrameLayout empty,
      @NonNull LinearLayout mechanism, @NonNull FrameLayout myGroup, @NonNull TextView newFriendNum,
      @NonNull FrameLayout publicNum, @NonNull SearchLayout searchLayout) {
    this.rootView = rootView;
    this.NewFriend = NewFriend;
    this.blackList = blackList;
    this.empty = empty;
    this.mechanism = mechanism;
    this.myGroup = myGroup;
    this.newFriendNum = newFriendNum;
    this.publicNum = publicNum;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_header, parent, false);
    // Attaching is done here rather than by the inflater, so a null parent with attachToParent
    // true makes this call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its field name.
    int id;
    String missingId;
    missingId: {
      // The first null ends the search. For example, with R.id.mechanism absent, NewFriend,
      // blackList and empty are found, and the exception names "mechanism" without looking up
      // myGroup or anything after it.
      id = R.id.NewFriend;
      FrameLayout NewFriend = rootView.findViewById(id);
      if (NewFriend == null) {
        missingId = "NewFriend";
        break missingId;
      }

      id = R.id.blackList;
      FrameLayout blackList = rootView.findViewById(id);
      if (blackList == null) {
        missingId = "blackList";
        break missingId;
      }

      id = R.id.empty;
      FrameLayout empty = rootView.findViewById(id);
      if (empty == null) {
        missingId = "empty";
        break missingId;
      }

      id = R.id.mechanism;
      LinearLayout mechanism = rootView.findViewById(id);
      if (mechanism == null) {
        missingId = "mechanism";
        break missingId;
      }

      id = R.id.myGroup;
      FrameLayout myGroup = rootView.findViewById(id);
      if (myGroup == null) {
        missingId = "myGroup";
        break missingId;
      }

      id = R.id.new_friend_num;
      TextView newFriendNum = rootView.findViewById(id);
      if (newFriendNum == null) {
        missingId = "newFriendNum";
        break missingId;
      }

      id = R.id.publicNum;
      FrameLayout publicNum = rootView.findViewById(id);
      if (publicNum == null) {
        missingId = "publicNum";
        break missingId;
      }

      id = R.id.searchLayout;
      SearchLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        missingId = "searchLayout";
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The cast requires the root to be a
      // LinearLayout.
      return new ItemContactHeaderBinding((LinearLayout) rootView, NewFriend, blackList, empty,
          mechanism, myGroup, newFriendNum, publicNum, searchLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
