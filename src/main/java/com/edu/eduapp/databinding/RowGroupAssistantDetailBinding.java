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
import com.edu.eduapp.widget.CircleImageView;

/**
 * A view binding class for the layout {@code row_group_assistant_detail.xml}.
 *
 * <p>This class provides compile-time binding of views in the layout. The variable names in the
 * class provide access to any view in the layout that has an ID. While blank IDs are omitted
 * from the class, there may be views in the layout that cannot be bound to variables that do not
 * have an ID associated with them.
 */
public final class RowGroupAssistantDetailBinding implements ViewBinding {
  /**
   * The root is a LinearLayout; getRoot() returns this same instance every time.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull
  public final CircleImageView groupAssistantAvatar;

  @NonNull
  public final ImageView groupAssistantEditIv;

  @NonNull
  public final TextView groupAssistantName;

  private RowGroupAssistantDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView groupAssistantAvatar,
      @NonNull ImageView groupAssistantEditIv, @NonNull TextView groupAssistantName) {
    this.rootView = rootView;
    this.groupAssistantAvatar = groupAssistantAvatar;
    this.groupAssistantEditIv = groupAssistantEditIv;
    this.groupAssistantName = groupAssistantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupAssistantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupAssistantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The row is attached below only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_group_assistant_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupAssistantDetailBinding bind(@NonNull View rootView) {
    // Tracks the field name of the current lookup, so the exception names the first missing view
    // in the order avatar, edit icon, name.
    String missingId;
    missingId: {
      missingId = "groupAssistantAvatar";
      // The avatar must be a CircleImageView in the layout, not a plain ImageView, or the cast
      // fails.
      CircleImageView groupAssistantAvatar =
          (CircleImageView) rootView.findViewById(R.id.group_assistant_avatar);
      if (groupAssistantAvatar == null) {
        break missingId;
      }

      missingId = "groupAssistantEditIv";
      ImageView groupAssistantEditIv = (ImageView) rootView.findViewById(R.id.group_assistant_edit_iv);
      if (groupAssistantEditIv == null) {
        break missingId;
      }

      missingId = "groupAssistantName";
      TextView groupAssistantName = (TextView) rootView.findViewById(R.id.group_assistant_name);
      if (groupAssistantName == null) {
        break missingId;
      }

      // The root must be a LinearLayout. All three children are non-null here.
      return new RowGroupAssistantDetailBinding((LinearLayout) rootView, groupAssistantAvatar,
          groupAssistantEditIv, groupAssistantName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
