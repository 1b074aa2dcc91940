/*
 * Binds an item layout whose LinearLayout root holds six TextViews and a nested LinearLayout. Both
 * inflate overloads produce the view tree and pass it to bind, which resolves the seven children
 * by ID in a fixed order. The binding is built only when all seven are found; otherwise a
 * NullPointerException names the first absent one, and later ones are not searched.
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

public final class ItemChatLongClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemChatBackTv;

  @NonNull
  public final TextView itemChatCollectionTv;

  @NonNull
  public final TextView itemChatCopyTv;

  @NonNull
  public final TextView itemChatDelTv;

  @NonNull
  public final TextView itemChatRelayTv;

  @NonNull
  public final TextView itemChatReplayTv;

  @NonNull
  public final LinearLayout itemChatTextLl;

  private ItemChatLongClickBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemChatBackTv, @NonNull TextView itemChatCollectionTv,
      @NonNull TextView itemChatCopyTv, @NonNull TextView itemChatDelTv,
      @NonNull TextView itemChatRelayTv, @NonNull TextView itemChatReplayTv,
      @NonNull LinearLayout itemChatTextLl) {
    this.rootView = rootView;
    this.itemChatBackTv = itemChatBackTv;
    this.itemChatCollectionTv = itemChatCollectionTv;
    this.itemChatCopyTv = itemChatCopyTv;
    this.itemChatDelTv = itemChatDelTv;
    this.itemChatRelayTv = itemChatRelayTv;
    this.itemChatReplayTv = itemChatReplayTv;
    this.itemChatTextLl = itemChatTextLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned View is the layout root that bind casts; attaching happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLongClickBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step writes its field name before searching, so a break carries that name to the throw.
    missingId: {
      missingId = "itemChatBackTv";
      // Field names differ from resource names: a missing R.id.item_chat_back_tv is reported as
      // itemChatBackTv.
      TextView itemChatBackTv = (TextView) rootView.findViewById(R.id.item_chat_back_tv);
      if (itemChatBackTv == null) {
        break missingId;
      }

      missingId = "itemChatCollectionTv";
      TextView itemChatCollectionTv = (TextView) rootView.findViewById(R.id.item_chat_collection_tv);
      if (itemChatCollectionTv == null) {
        break missingId;
      }

      missingId = "itemChatCopyTv";
      TextView itemChatCopyTv = (TextView) rootView.findViewById(R.id.item_chat_copy_tv);
      if (itemChatCopyTv == null) {
        break missingId;
      }

      missingId = "itemChatDelTv";
      TextView itemChatDelTv = (TextView) rootView.findViewById(R.id.item_chat_del_tv);
      if (itemChatDelTv == null) {
        break missingId;
      }

      // itemChatRelayTv and itemChatReplayTv are separate views with separate IDs; each is checked
      // on its own.
      missingId = "itemChatRelayTv";
      TextView itemChatRelayTv = (TextView) rootView.findViewById(R.id.item_chat_relay_tv);
      if (itemChatRelayTv == null) {
        break missingId;
      }

      missingId = "itemChatReplayTv";
      TextView itemChatReplayTv = (TextView) rootView.findViewById(R.id.item_chat_replay_tv);
      if (itemChatReplayTv == null) {
        break missingId;
      }

      missingId = "itemChatTextLl";
      LinearLayout itemChatTextLl = (LinearLayout) rootView.findViewById(R.id.item_chat_text_ll);
      if (itemChatTextLl == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views; the root cast throws
      // ClassCastException if it is not a LinearLayout.
      return new ItemChatLongClickBinding((LinearLayout) rootView, itemChatBackTv,
          itemChatCollectionTv, itemChatCopyTv, itemChatDelTv, itemChatRelayTv, itemChatReplayTv,
          itemChatTextLl);
    }
    // The message is the fixed prefix followed by the field name, for example ending in
    // itemChatDelTv when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
