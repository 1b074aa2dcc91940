/*
 * Binds the dialog_auth_complete_layout layout, rooted at a LinearLayout, to four views: the app's
 * BaseButton, a TextView, a RecyclerView and an ImageView. inflate builds the hierarchy and calls
 * bind, and bind also accepts a root inflated elsewhere. bind looks the views up in declaration
 * order and throws on the first missing one, so every public field of a returned binding is
 * non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.BaseButton;

public final class DialogAuthCompleteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's BaseButton; a view with this id of another class makes the lookup in bind
   * throw ClassCastException instead of reporting it as missing.
   */
  @NonNull
  public final BaseButton continueAuth;

  @NonNull
  public final TextView modelWays;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView sitePhotos;

  /**
   * Private; only bind calls it, after all four lookups succeed.
   */
  private DialogAuthCompleteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BaseButton continueAuth, @NonNull TextView modelWays,
      @NonNull RecyclerView recyclerView, @NonNull ImageView sitePhotos) {
    this.rootView = rootView;
    this.continueAuth = continueAuth;
    this.modelWays = modelWays;
    this.recyclerView = recyclerView;
    this.sitePhotos = sitePhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller attaches the root to a container, such as a dialog, itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the LinearLayout root as the return value; the optional attach happens
    // separately.
    View root = inflater.inflate(R.layout.dialog_auth_complete_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthCompleteLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // Any failed lookup breaks to the single throw, with missingId holding the field name assigned
    // just before that lookup.
    missingId: {
      missingId = "continueAuth";
      BaseButton continueAuth = rootView.findViewById(R.id.continueAuth);
      if (continueAuth == null) {
        break missingId;
      }

      missingId = "modelWays";
      TextView modelWays = rootView.findViewById(R.id.modelWays);
      if (modelWays == null) {
        break missingId;
      }

      missingId = "recyclerView";
      // Only presence is checked here; the RecyclerView gets no adapter or layout manager from
      // this class.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "sitePhotos";
      ImageView sitePhotos = rootView.findViewById(R.id.sitePhotos);
      if (sitePhotos == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new DialogAuthCompleteLayoutBinding((LinearLayout) rootView, continueAuth, modelWays,
          recyclerView, sitePhotos);
    }
    // For example, with the first three views present and sitePhotos missing, the message ends in
    // sitePhotos.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
