package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

/**
 * A view binding for dialog_download_app resource file.
 */
public final class DialogDownloadAppBinding implements ViewBinding {

  /**
   * Root of the layout; bind casts the given view to FrameLayout, so another root type fails with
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
   * Binding field for the define view.
   */
  @NonNull
  public final TextView define;

  /**
   * Binding field for the number view.
   */
  @NonNull
  public final TextView number;

  /**
   * Binding field for the progressBar view.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Binding field for the speed view.
   */
  @NonNull
  public final TextView speed;

  /**
   * Binding field for the tips view.
   */
  @NonNull
  public final TextView tips;

  /**
   * Binding field for the title view.
   */
  @NonNull
  public final TextView title;

  private DialogDownloadAppBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView define, @NonNull TextView number, @NonNull ProgressBar progressBar,
      @NonNull TextView speed, @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.define = define;
    this.number = number;
    this.progressBar = progressBar;
    this.speed = speed;
    this.tips = tips;
    this.title = title;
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
  public static DialogDownloadAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding and optionally assign it as the parent's child.
   */
  @NonNull
  public static DialogDownloadAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent params apply; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_download_app, parent, false);
    // With attachToParent true, a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the view hierarchy of an existing View.
   */
  @NonNull
  public static DialogDownloadAppBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Seven lookups run in field order; the first null result breaks out, so later views are not
    // searched.
    missingId: {
      id = R.id.cancel;
      missingId = "cancel";
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.define;
      missingId = "define";
      TextView define = rootView.findViewById(id);
      if (define == null) {
        break missingId;
      }

      id = R.id.number;
      missingId = "number";
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      // progressBar must be a ProgressBar in the layout; a view of another type under this id
      // fails the assignment cast.
      id = R.id.progressBar;
      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.speed;
      missingId = "speed";
      TextView speed = rootView.findViewById(id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.tips;
      missingId = "tips";
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven views exist, so none of the NonNull fields is null.
      return new DialogDownloadAppBinding((FrameLayout) rootView, cancel, define, number,
          progressBar, speed, tips, title);
    }
    // For example, a layout with no speed view yields "Missing required view with ID: speed".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
