/*
 * Holds direct references to the views of the chat background layout, so callers do not have to
 * look each one up again. Both inflate overloads build the view tree and pass it to bind. bind
 * finds the seven required child views by ID and stops at the first one that is absent. An
 * instance exists only after every lookup has succeeded, so all public fields are non-null.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ActivitySetChatBackgroundBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundDrawable;

  @NonNull
  public final FrameLayout customBG;

  @NonNull
  public final FrameLayout customLayout;

  @NonNull
  public final FrameLayout defaultBG;

  @NonNull
  public final ImageView deleteDrawable;

  @NonNull
  public final FrameLayout selectDefault;

  @NonNull
  public final FrameLayout selectDrawable;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every view
   * has been found.
   */
  private ActivitySetChatBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundDrawable, @NonNull FrameLayout customBG,
      @NonNull FrameLayout customLayout, @NonNull FrameLayout defaultBG,
      @NonNull ImageView deleteDrawable, @NonNull FrameLayout selectDefault,
      @NonNull FrameLayout selectDrawable) {
    this.rootView = rootView;
    this.backgroundDrawable = backgroundDrawable;
    this.customBG = customBG;
    this.customLayout = customLayout;
    this.defaultBG = defaultBG;
    this.deleteDrawable = deleteDrawable;
    this.selectDefault = selectDefault;
    this.selectDrawable = selectDrawable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached to one.
   */
  @NonNull
  public static ActivitySetChatBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetChatBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when attachToParent is true, so the parent can still supply
    // layout parameters while the addView below does the attaching. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_set_chat_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetChatBackgroundBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each lookup sets missingName before searching, so a break leaves the name of the first view
    // not found. For example, if customBG is absent, the message ends with customBG and the five
    // views after it are never searched.
    missingId: {
      id = R.id.backgroundDrawable;
      missingName = "backgroundDrawable";
      ImageView backgroundDrawable = rootView.findViewById(id);
      if (backgroundDrawable == null) {
        break missingId;
      }

      id = R.id.customBG;
      missingName = "customBG";
      FrameLayout customBG = rootView.findViewById(id);
      if (customBG == null) {
        break missingId;
      }

      id = R.id.customLayout;
      missingName = "customLayout";
      FrameLayout customLayout = rootView.findViewById(id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.defaultBG;
      missingName = "defaultBG";
      FrameLayout defaultBG = rootView.findViewById(id);
      if (defaultBG == null) {
        break missingId;
      }

      id = R.id.deleteDrawable;
      missingName = "deleteDrawable";
      ImageView deleteDrawable = rootView.findViewById(id);
      if (deleteDrawable == null) {
        break missingId;
      }

      id = R.id.selectDefault;
      missingName = "selectDefault";
      FrameLayout selectDefault = rootView.findViewById(id);
      if (selectDefault == null) {
        break missingId;
      }

      id = R.id.selectDrawable;
      missingName = "selectDrawable";
      FrameLayout selectDrawable = rootView.findViewById(id);
      if (selectDrawable == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new ActivitySetChatBackgroundBinding((LinearLayout) rootView, backgroundDrawable,
          customBG, customLayout, defaultBG, deleteDrawable, selectDefault, selectDrawable);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
