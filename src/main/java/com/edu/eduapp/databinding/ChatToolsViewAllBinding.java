/*
 * Gives typed access to the views of the chat_tools_view_all layout, whose root is a
 * RelativeLayout. Both inflate methods end in bind, and bind can also be called on a view that was
 * inflated elsewhere. bind looks up eight child views by id and passes them to the private
 * constructor. After that the binding holds fixed references, so each public field points to the
 * same view for the binding's whole life and nothing is looked up again.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.edu.eduapp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Implementing ViewBinding lets shared code reach the root through getRoot without knowing this
 * layout's field set.
 */
public final class ChatToolsViewAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addGroupAssistantKeywordTv;

  @NonNull
  public final GridView imToolsGroupAssistantGv;

  @NonNull
  public final LinearLayout imToolsGroupAssistantLl;

  @NonNull
  public final LinearLayout imToolsGroupAssistantLl2;

  @NonNull
  public final LinearLayout imToolsRl;

  @NonNull
  public final RelativeLayout lyTools;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final ViewPager viewPagerTools;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ChatToolsViewAllBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addGroupAssistantKeywordTv, @NonNull GridView imToolsGroupAssistantGv,
      @NonNull LinearLayout imToolsGroupAssistantLl, @NonNull LinearLayout imToolsGroupAssistantLl2,
      @NonNull LinearLayout imToolsRl, @NonNull RelativeLayout lyTools,
      @NonNull TabLayout tabDots, @NonNull ViewPager viewPagerTools) {
    this.rootView = rootView;
    this.addGroupAssistantKeywordTv = addGroupAssistantKeywordTv;
    this.imToolsGroupAssistantGv = imToolsGroupAssistantGv;
    this.imToolsGroupAssistantLl = imToolsGroupAssistantLl;
    this.imToolsGroupAssistantLl2 = imToolsGroupAssistantLl2;
    this.imToolsRl = imToolsRl;
    this.lyTools = lyTools;
    this.tabDots = tabDots;
    this.viewPagerTools = viewPagerTools;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatToolsViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout params from a container and is not attached
    // anywhere; the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToolsViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is always false. With
    // true, LayoutInflater would return the parent instead of the layout root, and bind would then
    // cast the wrong view.
    View root = inflater.inflate(R.layout.chat_tools_view_all, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToolsViewAllBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // Labeled block: any failed lookup breaks straight to the throw below, leaving missingId
    // naming that view. The block returns only when all eight lookups succeed.
    missingId: {
      missingId = "addGroupAssistantKeywordTv";
      // findViewById searches rootView and all its descendants, so a matching id at any depth
      // satisfies the check.
      TextView addGroupAssistantKeywordTv = rootView.findViewById(R.id.add_group_assistant_keyword_tv);
      if (addGroupAssistantKeywordTv == null) {
        break missingId;
      }

      missingId = "imToolsGroupAssistantGv";
      GridView imToolsGroupAssistantGv = rootView.findViewById(R.id.im_tools_group_assistant_gv);
      if (imToolsGroupAssistantGv == null) {
        break missingId;
      }

      missingId = "imToolsGroupAssistantLl";
      LinearLayout imToolsGroupAssistantLl = rootView.findViewById(R.id.im_tools_group_assistant_ll);
      if (imToolsGroupAssistantLl == null) {
        break missingId;
      }

      missingId = "imToolsGroupAssistantLl2";
      LinearLayout imToolsGroupAssistantLl2 = rootView.findViewById(R.id.im_tools_group_assistant_ll2);
      if (imToolsGroupAssistantLl2 == null) {
        break missingId;
      }

      missingId = "imToolsRl";
      LinearLayout imToolsRl = rootView.findViewById(R.id.im_tools_rl);
      if (imToolsRl == null) {
        break missingId;
      }

      missingId = "lyTools";
      RelativeLayout lyTools = rootView.findViewById(R.id.ly_tools);
      if (lyTools == null) {
        break missingId;
      }

      missingId = "tabDots";
      TabLayout tabDots = rootView.findViewById(R.id.tabDots);
      if (tabDots == null) {
        break missingId;
      }

      missingId = "viewPagerTools";
      ViewPager viewPagerTools = rootView.findViewById(R.id.view_pager_tools);
      if (viewPagerTools == null) {
        break missingId;
      }

      // The cast assumes the bound view is a RelativeLayout. Any other root type throws
      // ClassCastException here, even though every child lookup succeeded.
      return new ChatToolsViewAllBinding((RelativeLayout) rootView, addGroupAssistantKeywordTv,
          imToolsGroupAssistantGv, imToolsGroupAssistantLl, imToolsGroupAssistantLl2, imToolsRl,
          lyTools, tabDots, viewPagerTools);
    }
    // Reached only through a break. For example, if the ViewPager is absent, the message ends in
    // viewPagerTools, the field name rather than the resource name view_pager_tools.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
