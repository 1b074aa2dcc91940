/*
 * Holds the three child views of an item_fragment_praise row, an ImageView and two TextViews,
 * beside its LinearLayout root. A caller gets an instance either from inflate, which inflates the
 * layout and then calls bind, or by calling bind directly on a view that is already inflated.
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

public final class ItemFragmentPraiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headPortrait;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  private ItemFragmentPraiseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headPortrait, @NonNull TextView name, @NonNull TextView time) {
    this.rootView = rootView;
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
  public static ItemFragmentPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false leaves attaching to the explicit addView call. Passing
    // true for attachToParent with a null parent would throw there.
    View root = inflater.inflate(R.layout.item_fragment_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentPraiseBinding bind(@NonNull View rootView) {
    String missingId;
    // If headPortrait resolves but name does not, control breaks out with missingId equal to
    // "name" and the throw reports that id. time is then never looked up.
    missingId: {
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

      // All three lookups passed; the LinearLayout cast fails if the layout's root is another
      // type.
      return new ItemFragmentPraiseBinding((LinearLayout) rootView, headPortrait, name, time);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
