/*
 * Binds the activity_location layout. Its children include an AMap MapView, a SearchLayout, a
 * SmartRefreshLayout, a RecyclerView, two ImageViews and a send Button. Either inflate overload
 * creates the tree and passes the root to bind, which looks up nine children in a fixed order and
 * constructs the binding only if all are present. The binding holds references only and makes no
 * calls on any view, including the MapView.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.edu.eduapp.R;
import com.edu.eduapp.base.custom.SearchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * activityMain is found by id. It is the same object as rootView if the root itself carries that
   * id, because findViewById also checks the view it is called on.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final Button btSendLocationSend;

  @NonNull
  public final ImageView ivSendLocationBack;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final ImageView location;

  @NonNull
  public final MapView map;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchLayout searchLayout;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Private, so bind is the only path; bind passes the nine children in the same order as its
   * lookups.
   */
  private ActivityLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull Button btSendLocationSend,
      @NonNull ImageView ivSendLocationBack, @NonNull LinearLayout listLayout,
      @NonNull ImageView location, @NonNull MapView map, @NonNull RecyclerView recyclerView,
      @NonNull SearchLayout searchLayout, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.btSendLocationSend = btSendLocationSend;
    this.ivSendLocationBack = ivSendLocationBack;
    this.listLayout = listLayout;
    this.location = location;
    this.map = map;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, no layout parameters from one, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater never attaches. Attaching is left to the addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step records the id and field name before the lookup, so the exception below names the
    // first absent view. With no searchLayout, for example, seven lookups succeed and the message
    // ends with "searchLayout".
    missingId: {
      id = R.id.activity_main;
      missingId = "activityMain";
      LinearLayout activityMain = rootView.findViewById(id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.bt_send_location_send;
      missingId = "btSendLocationSend";
      Button btSendLocationSend = rootView.findViewById(id);
      if (btSendLocationSend == null) {
        break missingId;
      }

      id = R.id.iv_send_location_back;
      missingId = "ivSendLocationBack";
      ImageView ivSendLocationBack = rootView.findViewById(id);
      if (ivSendLocationBack == null) {
        break missingId;
      }

      id = R.id.listLayout;
      missingId = "listLayout";
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.location;
      missingId = "location";
      ImageView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.map;
      missingId = "map";
      // The MapView is looked up like any other view; this lookup does not create or initialise
      // the map.
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      missingId = "searchLayout";
      SearchLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      missingId = "smartRefresh";
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new ActivityLocationBinding((LinearLayout) rootView, activityMain, btSendLocationSend,
          ivSendLocationBack, listLayout, location, map, recyclerView, searchLayout, smartRefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
