/*
 * Binds the chat_from_item_link layout, turning ten child views, among them the link_* image and
 * text views, into typed final fields over a RelativeLayout root. A caller either inflates through
 * one of the inflate overloads, which both end in bind, or calls bind on an existing tree. Bind
 * fails fast with the field name of the first view it cannot find.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.HeadView;

/**
 * rootView: 这是在布局XML文件中定义的根视图类型，这里是RelativeLayout。
 * chatHeadIv: 这是布局中ID为chat_head_iv的视图，类型为HeadView。
 * chatMsc: 这是布局中ID为chat_msc的视图，类型为CheckBox。
 * ...
 * 视图类型：每个成员变量的类型对应于布局XML中定义的视图类型。例如，HeadView、CheckBox、LinearLayout等。
 *
 * inflate 方法：用于从布局XML文件创建视图绑定类的实例。它会处理视图的查找和实例化过程。
 * findViewById 方法：这个方法由Android系统提供，用于在布局文件中查找具有特定ID的视图。
 */
public final class ChatFromItemLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final LinearLayout chatWarpView;

  @NonNull
  public final ImageView linkAppIconIv;

  @NonNull
  public final TextView linkAppNameTv;

  @NonNull
  public final ImageView linkIv;

  @NonNull
  public final TextView linkTextTv;

  @NonNull
  public final TextView linkTitleTv;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so an instance exists only through bind, after every field's view was found.
   */
  private ChatFromItemLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadView chatHeadIv, @NonNull CheckBox chatMsc,
      @NonNull LinearLayout chatWarpView, @NonNull ImageView linkAppIconIv,
      @NonNull TextView linkAppNameTv, @NonNull ImageView linkIv, @NonNull TextView linkTextTv,
      @NonNull TextView linkTitleTv, @NonNull TextView nickName, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatWarpView = chatWarpView;
    this.linkAppIconIv = linkAppIconIv;
    this.linkAppNameTv = linkAppNameTv;
    this.linkIv = linkIv;
    this.linkTextTv = linkTextTv;
    this.linkTitleTv = linkTitleTv;
    this.nickName = nickName;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call, and nothing here detaches or replaces it.
    return rootView;
  }

  @NonNull
  public static ChatFromItemLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches at inflate time. With true, the inflater would return parent, and bind would
    // then search from the parent and cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.chat_from_item_link, parent, false);
    // Requires a non-null parent when true. Because the root is attached only after inflating,
    // bind still works on the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemLinkBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so it is still in scope at the throw after the block exits
    // by break.
    String missingId;
    missingId: {
      missingId = "chatHeadIv";
      // Each check stops the block at the first null, so later lookups are skipped once one view
      // is missing.
      HeadView chatHeadIv = rootView.findViewById(R.id.chat_head_iv);
      if (chatHeadIv == null) {
        break missingId;
      }

      missingId = "chatMsc";
      CheckBox chatMsc = rootView.findViewById(R.id.chat_msc);
      if (chatMsc == null) {
        break missingId;
      }

      missingId = "chatWarpView";
      LinearLayout chatWarpView = rootView.findViewById(R.id.chat_warp_view);
      if (chatWarpView == null) {
        break missingId;
      }

      missingId = "linkAppIconIv";
      ImageView linkAppIconIv = rootView.findViewById(R.id.link_app_icon_iv);
      if (linkAppIconIv == null) {
        break missingId;
      }

      missingId = "linkAppNameTv";
      TextView linkAppNameTv = rootView.findViewById(R.id.link_app_name_tv);
      if (linkAppNameTv == null) {
        break missingId;
      }

      missingId = "linkIv";
      ImageView linkIv = rootView.findViewById(R.id.link_iv);
      if (linkIv == null) {
        break missingId;
      }

      missingId = "linkTextTv";
      TextView linkTextTv = rootView.findViewById(R.id.link_text_tv);
      if (linkTextTv == null) {
        break missingId;
      }

      missingId = "linkTitleTv";
      TextView linkTitleTv = rootView.findViewById(R.id.link_title_tv);
      if (linkTitleTv == null) {
        break missingId;
      }

      missingId = "nickName";
      TextView nickName = rootView.findViewById(R.id.nick_name);
      if (nickName == null) {
        break missingId;
      }

      missingId = "timeTv";
      TextView timeTv = rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      // Runs only when all ten lookups found a view. The cast of the root happens here, after the
      // lookups.
      return new ChatFromItemLinkBinding((RelativeLayout) rootView, chatHeadIv, chatMsc,
          chatWarpView, linkAppIconIv, linkAppNameTv, linkIv, linkTextTv, linkTitleTv, nickName,
          timeTv);
    }
    // Example: a layout lacking link_iv yields Missing required view with ID: linkIv, even if
    // link_text_tv is also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
