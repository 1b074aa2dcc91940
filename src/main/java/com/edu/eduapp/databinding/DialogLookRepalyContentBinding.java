/*
 * Gives typed access to the dialog_look_repaly_content resource: a LinearLayout root holding an
 * ImageView, two TextViews and a nested LinearLayout. The inflate methods inflate the layout and
 * pass the root to bind. bind looks up the four children by ID in a fixed order and throws on the
 * first missing one, so each field of a returned instance is set.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class DialogLookRepalyContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeReplay;

  @NonNull
  public final TextView replayContent;

  @NonNull
  public final TextView replayName;

  @NonNull
  public final LinearLayout replayView;

  private DialogLookRepalyContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeReplay, @NonNull TextView replayContent,
      @NonNull TextView replayName, @NonNull LinearLayout replayView) {
    this.rootView = rootView;
    this.closeReplay = closeReplay;
    this.replayContent = replayContent;
    this.replayName = replayName;
    this.replayView = replayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLookRepalyContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are built for the root and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLookRepalyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.dialog_look_repaly_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLookRepalyContentBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    String missingId;
    missingId: {
      missingId = "closeReplay";
      ImageView closeReplay = rootView.findViewById(R.id.closeReplay);
      if (closeReplay == null) {
        break missingId;
      }

      missingId = "replayContent";
      TextView replayContent = rootView.findViewById(R.id.replayContent);
      if (replayContent == null) {
        break missingId;
      }

      missingId = "replayName";
      TextView replayName = rootView.findViewById(R.id.replayName);
      if (replayName == null) {
        break missingId;
      }

      missingId = "replayView";
      LinearLayout replayView = rootView.findViewById(R.id.replayView);
      if (replayView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogLookRepalyContentBinding((LinearLayout) rootView, closeReplay, replayContent,
          replayName, replayView);
    }
    // For example, if replayName is absent, closeReplay and replayContent have already been found
    // and the message ends in "replayName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
