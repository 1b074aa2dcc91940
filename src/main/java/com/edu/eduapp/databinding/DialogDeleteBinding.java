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

/**
 * A view binding for dialog_delete resource file.
 */
public final class DialogDeleteBinding implements ViewBinding {

  /**
   * Root of the layout; bind casts the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding field for the cancel view.
   */
  @NonNull
  public final TextView cancel;

  /**
   * Binding field for the delete_message view.
   */
  @NonNull
  public final TextView deleteMessage;

  private DialogDeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView deleteMessage) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.deleteMessage = deleteMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding without a parent.
   */
  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding and optionally assign it as the parent's child.
   */
  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards avoids adding the view to the parent
    // twice.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    // Attachment needs a non-null parent; null here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the view hierarchy of an existing View.
   */
  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The first view not found ends the block with missingId naming it.
    missingId: {
      id = R.id.cancel;
      missingId = "cancel";
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete_message;
      // The reported name is the camel-case field name, not the resource id delete_message.
      missingId = "deleteMessage";
      TextView deleteMessage = rootView.findViewById(id);
      if (deleteMessage == null) {
        break missingId;
      }

      return new DialogDeleteBinding((LinearLayout) rootView, cancel, deleteMessage);
    }
    // Thrown when cancel or deleteMessage is absent from the hierarchy.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
