package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

/**
 * A view binding for dialog_change_group_layout resource file.
 */
public final class DialogChangeGroupLayoutBinding implements ViewBinding {

  /**
   * Root of the layout; bind casts the given view to FrameLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding field for the cancel view.
   */
  @NonNull
  public final TextView cancel;

  /**
   * Binding field for the content view.
   */
  @NonNull
  public final TextView content;

  /**
   * Binding field for the define view.
   */
  @NonNull
  public final TextView define;

  /**
   * Binding field for the nickName view.
   */
  @NonNull
  public final TextView nickName;

  /**
   * Binding field for the userHeader view.
   */
  @NonNull
  public final ImageView userHeader;

  private DialogChangeGroupLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView content, @NonNull TextView define, @NonNull TextView nickName,
      @NonNull ImageView userHeader) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.define = define;
    this.nickName = nickName;
    this.userHeader = userHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding without a parent.
   */
  @NonNull
  public static DialogChangeGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding and optionally assign it as the parent's child.
   */
  @NonNull
  public static DialogChangeGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent params apply; attaching is done by addView only when
    // requested.
    View root = inflater.inflate(R.layout.dialog_change_group_layout, parent, false);
    // parent is nullable, but requesting attachment with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the view hierarchy of an existing View.
   */
  @NonNull
  public static DialogChangeGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run cancel, content, define, nickName, userHeader; the first missing one breaks out
    // with its name in missingId.
    missingId: {
      id = R.id.cancel;
      missingId = "cancel";
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      missingId = "content";
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.define;
      missingId = "define";
      TextView define = rootView.findViewById(id);
      if (define == null) {
        break missingId;
      }

      id = R.id.nickName;
      missingId = "nickName";
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.userHeader;
      missingId = "userHeader";
      ImageView userHeader = rootView.findViewById(id);
      if (userHeader == null) {
        break missingId;
      }

      // All five views are non-null here, matching the NonNull field contract.
      return new DialogChangeGroupLayoutBinding((FrameLayout) rootView, cancel, content, define,
          nickName, userHeader);
    }
    // Only the first missing view is named even if several are absent, for example "content"
    // before "userHeader".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
