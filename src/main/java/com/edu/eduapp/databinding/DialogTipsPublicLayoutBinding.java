/*
 * Binds dialog_tips_public_layout: a FrameLayout root holding the cancel, content, define and
 * title text views. Inflation always goes through the three-argument inflate and then bind. bind
 * walks the four ids in a fixed order and either returns a binding with all four set or throws
 * naming the first missing one.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class DialogTipsPublicLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView define;

  @NonNull
  public final TextView title;

  private DialogTipsPublicLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView content, @NonNull TextView define, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.define = define;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsPublicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsPublicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent.
    // Attaching is then a separate addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_tips_public_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsPublicLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Because missingId is reassigned before every lookup, the exception text always names the
    // view whose lookup failed. For example, with cancel and content present but define absent, it
    // reads "Missing required view with ID: define".
    missingId: {
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "define";
      TextView define = rootView.findViewById(R.id.define);
      if (define == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // All four lookups succeeded. The root must be a FrameLayout or this cast throws.
      return new DialogTipsPublicLayoutBinding((FrameLayout) rootView, cancel, content, define,
          title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
