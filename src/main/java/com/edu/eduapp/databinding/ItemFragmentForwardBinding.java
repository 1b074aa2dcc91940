/*
 * Binds the item_fragment_forward layout. inflate creates the LinearLayout-rooted view tree, and
 * bind resolves its five required children (content, delete, headPortrait, name, time) into public
 * final fields. An absent id stops binding with a NullPointerException naming it, and the
 * constructor is private, so a returned instance never holds a null view.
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

public final class ItemFragmentForwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * A TextView like content, name and time; the binding attaches no listener to it or to any other
   * view.
   */
  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView headPortrait;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  private ItemFragmentForwardBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView delete, @NonNull ImageView headPortrait, @NonNull TextView name,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.content = content;
    this.delete = delete;
    this.headPortrait = headPortrait;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentForwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for when no container exists yet; the same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the branch below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fragment_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentForwardBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order. The first missing id is the one reported, because each break
    // jumps to the throw with missingId still set to it.
    missingId: {
      missingId = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "delete";
      TextView delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      missingId = "headPortrait";
      ImageView headPortrait = rootView.findViewById(R.id.headPortrait);
      if (headPortrait == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the root element to be a
      // LinearLayout.
      return new ItemFragmentForwardBinding((LinearLayout) rootView, content, delete, headPortrait,
          name, time);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
