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
 * A view binding for dialog_email resource file.
 */
public final class DialogEmailBinding implements ViewBinding {

  /**
   * Root of the layout; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding field for the cancel view.
   */
  @NonNull
  public final TextView cancel;

  /**
   * Binding field for the save_message view.
   */
  @NonNull
  public final LinearLayout saveMessage;

  private DialogEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout saveMessage) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.saveMessage = saveMessage;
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
  public static DialogEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding and optionally assign it as the parent's child.
   */
  @NonNull
  public static DialogEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent params apply; addView below attaches once if asked.
    View root = inflater.inflate(R.layout.dialog_email, parent, false);
    // Attaching to a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the view hierarchy of an existing View.
   */
  @NonNull
  public static DialogEmailBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups stop at the first missing view, and missingId holds its field name.
    missingId: {
      id = R.id.cancel;
      missingId = "cancel";
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.save_message;
      // The name reported is saveMessage, the field name, not the resource id save_message.
      missingId = "saveMessage";
      LinearLayout saveMessage = rootView.findViewById(id);
      if (saveMessage == null) {
        break missingId;
      }

      return new DialogEmailBinding((LinearLayout) rootView, cancel, saveMessage);
    }
    // Thrown when cancel or saveMessage cannot be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
