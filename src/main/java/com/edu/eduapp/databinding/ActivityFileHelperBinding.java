/*
 * Wraps the activity_file_helper layout, exposing its sendMsg button and its LinearLayout root.
 * inflate builds the tree and delegates to bind, which either returns a filled instance or throws
 * when sendMsg is absent.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityFileHelperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton sendMsg;

  private ActivityFileHelperBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton sendMsg) {
    this.rootView = rootView;
    this.sendMsg = sendMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only shapes layout parameters; the manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_file_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileHelperBinding bind(@NonNull View rootView) {
    // Each lookup records its binding name; a missing view leaves the block to the error below.
    int id;
    String missingId;
    missingId: {
      id = R.id.sendMsg;
      missingId = "sendMsg";
      QMUIRoundButton sendMsg = rootView.findViewById(id);
      // With one required view the block needs no break. A null result skips the return and falls
      // through to the throw, where missingId already holds sendMsg.
      if (sendMsg != null) {
        // The cast requires the layout's root to be a LinearLayout, or this throws
        // ClassCastException.
        return new ActivityFileHelperBinding((LinearLayout) rootView, sendMsg);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
