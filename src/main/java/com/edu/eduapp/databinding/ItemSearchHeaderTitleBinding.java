/*
 * Wraps the item_search_header_title layout, whose root is a QMUIRoundLinearLayout holding the two
 * text views exposed as fields. inflate turns the layout into its top view and passes it to bind,
 * which looks up both children in order. The binding is built only when both exist; otherwise bind
 * throws, naming the first one absent.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * A view binding for the item_search_header_title.xml layout file.
 */
public final class ItemSearchHeaderTitleBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot, typed as the QMUI rounded linear layout that bind
   * casts to.
   */
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  /**
   * The "itemTitle" ID field.
   */
  @NonNull
  public final TextView itemTitle;

  /**
   * The "lookMore" ID field.
   */
  @NonNull
  public final TextView lookMore;

  private ItemSearchHeaderTitleBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull TextView itemTitle, @NonNull TextView lookMore) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.lookMore = lookMore;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own top view rather than the parent; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_search_header_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHeaderTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports the missing view.
    String missingId;
    missingId: {
      missingId = "itemTitle";
      // Here the recorded field names match the resource IDs exactly, so the error text shows the
      // ID as written in the layout.
      TextView itemTitle = rootView.findViewById(R.id.itemTitle);
      if (itemTitle == null) {
        break missingId;
      }

      missingId = "lookMore";
      TextView lookMore = rootView.findViewById(R.id.lookMore);
      if (lookMore == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException, even though both children were found.
      return new ItemSearchHeaderTitleBinding((QMUIRoundLinearLayout) rootView, itemTitle,
          lookMore);
    }
    // Example: with itemTitle present and lookMore absent, the message is "Missing required view
    // with ID: lookMore".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
