/*
 * Binds the chat_bottom_select layout, a LinearLayout root holding four ImageViews looked up by
 * resource ID. The inflate overloads inflate the layout and pass its root to bind, which returns a
 * binding only when all four are found and otherwise throws naming the first missing one; the
 * views are then fixed in final fields.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ChatBottomSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moreSelectCollectionIv;

  @NonNull
  public final ImageView moreSelectDeleteIv;

  @NonNull
  public final ImageView moreSelectEmailIv;

  @NonNull
  public final ImageView moreSelectForwardIv;

  private ChatBottomSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moreSelectCollectionIv, @NonNull ImageView moreSelectDeleteIv,
      @NonNull ImageView moreSelectEmailIv, @NonNull ImageView moreSelectForwardIv) {
    this.rootView = rootView;
    this.moreSelectCollectionIv = moreSelectCollectionIv;
    this.moreSelectDeleteIv = moreSelectDeleteIv;
    this.moreSelectEmailIv = moreSelectEmailIv;
    this.moreSelectForwardIv = moreSelectForwardIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the inflated LinearLayout, not the parent, for
    // bind to cast.
    View root = inflater.inflate(R.layout.chat_bottom_select, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomSelectBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.more_select_collection_iv;
      missingId = "moreSelectCollectionIv";
      // findViewById casts to ImageView at this assignment, so a view of another class under this
      // ID throws ClassCastException rather than breaking out.
      ImageView moreSelectCollectionIv = rootView.findViewById(id);
      if (moreSelectCollectionIv == null) {
        break missingId;
      }

      id = R.id.more_select_delete_iv;
      missingId = "moreSelectDeleteIv";
      ImageView moreSelectDeleteIv = rootView.findViewById(id);
      if (moreSelectDeleteIv == null) {
        break missingId;
      }

      id = R.id.more_select_email_iv;
      missingId = "moreSelectEmailIv";
      ImageView moreSelectEmailIv = rootView.findViewById(id);
      if (moreSelectEmailIv == null) {
        break missingId;
      }

      id = R.id.more_select_forward_iv;
      missingId = "moreSelectForwardIv";
      ImageView moreSelectForwardIv = rootView.findViewById(id);
      if (moreSelectForwardIv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root class throws
      // ClassCastException.
      return new ChatBottomSelectBinding((LinearLayout) rootView, moreSelectCollectionIv,
          moreSelectDeleteIv, moreSelectEmailIv, moreSelectForwardIv);
    }
    // With more_select_email_iv absent, for example, the message ends in moreSelectEmailIv and
    // more_select_forward_iv is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
