/*
 * Binds a public number list item whose LinearLayout root holds a single TextView, exposed as
 * letter. inflate builds the tree and bind verifies that view before constructing the binding.
 */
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

public final class ItemPublicNumberNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView letter;

  private ItemPublicNumberNewBinding(@NonNull LinearLayout rootView, @NonNull TextView letter) {
    this.rootView = rootView;
    this.letter = letter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicNumberNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout parameters and left for the caller
    // to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicNumberNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_public_number_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicNumberNewBinding bind(@NonNull View rootView) {
    String missingId;
    // A null lookup breaks out of this block to the throw, so the message reads 'Missing required
    // view with ID: letter'.
    missingId: {
      missingId = "letter";
      TextView letter = (TextView) rootView.findViewById(R.id.letter);
      if (letter == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new ItemPublicNumberNewBinding((LinearLayout) rootView, letter);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
