/*
 * Holds typed references to the views of the dialog_filter_list layout: a RelativeLayout root with
 * two LinearLayouts, a RecyclerView and two TextViews. Both inflate overloads end in bind, which
 * looks each child up by ID in a fixed order and builds the instance only when all five exist;
 * otherwise it throws, naming the first one missing. The fields are final and set once in the
 * private constructor, so a binding keeps pointing at the same views for its whole life.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

/**
 * A view binding for dialog_filter_list resource file.
 */
public final class DialogFilterListBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding field for the ll_bottom_bar view.
   */
  @NonNull
  public final LinearLayout llBottomBar;

  /**
   * Binding field for the ll_seekbar_beauty view.
   */
  @NonNull
  public final LinearLayout llSeekbarBeauty;

  /**
   * Binding field for the rv_filter view.
   */
  @NonNull
  public final RecyclerView rvFilter;

  /**
   * Binding field for the tv_beauty view.
   */
  @NonNull
  public final TextView tvBeauty;

  /**
   * Binding field for the tv_filter view.
   */
  @NonNull
  public final TextView tvFilter;

  private DialogFilterListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottomBar, @NonNull LinearLayout llSeekbarBeauty,
      @NonNull RecyclerView rvFilter, @NonNull TextView tvBeauty, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.llBottomBar = llBottomBar;
    this.llSeekbarBeauty = llSeekbarBeauty;
    this.rvFilter = rvFilter;
    this.tvBeauty = tvBeauty;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding without a parent.
   */
  @NonNull
  public static DialogFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding and optionally assign it as the parent's child.
   */
  @NonNull
  public static DialogFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added by hand afterwards. When
    // attachToParent is true, parent must be non-null despite the @Nullable annotation, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the view hierarchy of an existing View.
   */
  @NonNull
  public static DialogFilterListBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labelled block lets a failed lookup break out while id and missingId still name that
    // view. For example, if only tv_beauty is absent, the first three checks pass and the throw
    // below reports "tvBeauty".
    missingId: {
      id = R.id.ll_bottom_bar;
      missingId = "llBottomBar";
      LinearLayout llBottomBar = rootView.findViewById(id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_seekbar_beauty;
      missingId = "llSeekbarBeauty";
      LinearLayout llSeekbarBeauty = rootView.findViewById(id);
      if (llSeekbarBeauty == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      missingId = "rvFilter";
      RecyclerView rvFilter = rootView.findViewById(id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.tv_beauty;
      missingId = "tvBeauty";
      TextView tvBeauty = rootView.findViewById(id);
      if (tvBeauty == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      missingId = "tvFilter";
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed. A root that is not a RelativeLayout
      // therefore fails with a ClassCastException, not the missing-view exception.
      return new DialogFilterListBinding((RelativeLayout) rootView, llBottomBar, llSeekbarBeauty,
          rvFilter, tvBeauty, tvFilter);
    }
    // This line is reached only through a break. The message uses the camel-case field name, not
    // the resource ID name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
