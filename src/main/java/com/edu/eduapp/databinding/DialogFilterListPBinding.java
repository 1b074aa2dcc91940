/*
 * Holds typed references to the views of the dialog_filter_list_p layout: a RelativeLayout root,
 * one nested layout exposed as its own FaceSurgeryLayoutBinding, and plain views for two bars, a
 * picture area, a list and two labels. The inflate overloads end in bind, which resolves seven IDs
 * in declaration order and builds the binding only when each one is found. Otherwise it throws
 * with the name of the first one missing. The nested binding is created inside bind, so any
 * exception it raises comes out before the remaining lookups run.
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
 * A view binding for dialog_filter_list_p resource file.
 */
public final class DialogFilterListPBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding field for the layout_facesurgery view.
   */
  @NonNull
  public final FaceSurgeryLayoutBinding layoutFacesurgery;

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
   * Binding field for the rl_picture view.
   */
  @NonNull
  public final RelativeLayout rlPicture;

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

  /**
   * The constructor takes the already-built nested binding rather than its root view, so
   * layoutFacesurgery holds a binding object and not a View.
   */
  private DialogFilterListPBinding(@NonNull RelativeLayout rootView,
      @NonNull FaceSurgeryLayoutBinding layoutFacesurgery, @NonNull LinearLayout llBottomBar,
      @NonNull LinearLayout llSeekbarBeauty, @NonNull RelativeLayout rlPicture,
      @NonNull RecyclerView rvFilter, @NonNull TextView tvBeauty, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.layoutFacesurgery = layoutFacesurgery;
    this.llBottomBar = llBottomBar;
    this.llSeekbarBeauty = llSeekbarBeauty;
    this.rlPicture = rlPicture;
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
  public static DialogFilterListPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding and optionally assign it as the parent's child.
   */
  @NonNull
  public static DialogFilterListPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, then added only when requested. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_filter_list_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the view hierarchy of an existing View.
   */
  @NonNull
  public static DialogFilterListPBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.layout_facesurgery;
      missingId = "layoutFacesurgery";
      // This view is fetched as a plain View and handed to FaceSurgeryLayoutBinding.bind, which
      // types that subtree itself. A null here breaks out with missingId set to
      // "layoutFacesurgery".
      View layoutFacesurgery = rootView.findViewById(id);
      if (layoutFacesurgery == null) {
        break missingId;
      }
      // This call runs before the sibling lookups. An exception from the nested bind is therefore
      // thrown ahead of any check on llBottomBar or the later views, and the missing-ID throw
      // below is skipped in that case.
      FaceSurgeryLayoutBinding binding_layoutFacesurgery = FaceSurgeryLayoutBinding.bind(layoutFacesurgery);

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

      id = R.id.rl_picture;
      missingId = "rlPicture";
      RelativeLayout rlPicture = rootView.findViewById(id);
      if (rlPicture == null) {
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

      // The root is cast only after all seven lookups pass. A non-RelativeLayout root then fails
      // with a ClassCastException rather than the missing-view message.
      return new DialogFilterListPBinding((RelativeLayout) rootView, binding_layoutFacesurgery,
          llBottomBar, llSeekbarBeauty, rlPicture, rvFilter, tvBeauty, tvFilter);
    }
    // This line is reached only by a break. The message carries the camel-case field name, such as
    // "rlPicture" for rl_picture.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
